/*
 * Flattens a calendar's per-year weekly lists into one ordered list of weeks and picks a week from
 * it for a week selector. getSelectWeekInfo rebuilds that list on every call through
 * getWeekInfoListFromCalendar and finds the requested year and week. It then returns a copy of
 * that week, or steps one place left or right and flags the result as a boundary at the list ends.
 * No state is kept between calls.
 */
package com.dravenix.pro.cn.view;

import com.dravenix.pro.bean.BoxOfficeWeekBean;
import com.dravenix.pro.bean.CalendarListBean;
import com.dravenix.pro.bean.Week;
import com.dravenix.pro.bean.Weekly;

import java.util.ArrayList;
import java.util.List;

public class CinemaAndChainUtils {
	/**
	 * When isCurrent is true, isNext and isStrictMode are ignored. If the calendar gives no weeks,
	 * or the week is missing while isCurrent is true, the result is an empty bean with nothing
	 * set.
	 */
	public static BoxOfficeWeekBean getSelectWeekInfo(CalendarListBean clBean,
			int year, int week, boolean isCurrent, boolean isNext, boolean isStrictMode) {
		// Stays -1 if the week is not found. A left step then returns the first week as a
		// boundary, and a right step starts from index 0.
		int listIndex_OfCurrentWeek = -1;//内部使用，记录索引
		BoxOfficeWeekBean boxOfficeWeekBean = new BoxOfficeWeekBean();
		ArrayList<BoxOfficeWeekBean> boxOfficeWeekList = getWeekInfoListFromCalendar(clBean);


		if (boxOfficeWeekList != null && boxOfficeWeekList.size() > 0) {
			//查找当前传入年份、周在日历周日期表中的索引
			for (int i = 0; i < boxOfficeWeekList.size(); i++) {
				BoxOfficeWeekBean boxWeekBean = boxOfficeWeekList.get(i);
				// There is no break, so when a year and week appear twice the later entry wins.
				if (boxWeekBean != null && year == boxWeekBean.getYear() && week == boxWeekBean.getWeek()) {
					//查找当前传入年份、周 并保存
					boxOfficeWeekBean.setYear(boxWeekBean.getYear());
					boxOfficeWeekBean.setStartDate(boxWeekBean.getStartDate());
					boxOfficeWeekBean.setEndDate(boxWeekBean.getEndDate());
					boxOfficeWeekBean.setDtShow(boxWeekBean.getDtShow());
					boxOfficeWeekBean.setWeek(boxWeekBean.getWeek());

					listIndex_OfCurrentWeek = i;
				}
			}

			// 查找当前周时直接返回，否则按左右按钮移动一周
			if (!isCurrent) {
				if (!isNext) { // 左按钮
					// Strict and non-strict differ only at the first week. From index 1 the step
					// gives 0: strict returns list[0] with boundary false, and non-strict returns
					// it with boundary true.
					if (isStrictMode) {
						listIndex_OfCurrentWeek--;
						// 此为封顶时，第一周
						if (listIndex_OfCurrentWeek < 0) {
							boxOfficeWeekBean = boxOfficeWeekList.get(0);
							boxOfficeWeekBean.setBoundary(true);
						} else {
							if (listIndex_OfCurrentWeek < boxOfficeWeekList.size())
								boxOfficeWeekBean = boxOfficeWeekList.get(listIndex_OfCurrentWeek);

							boxOfficeWeekBean.setBoundary(false);
						}


					} else {
						listIndex_OfCurrentWeek--;
						//封顶时，第一周
						if (listIndex_OfCurrentWeek <= 0) {
							boxOfficeWeekBean = boxOfficeWeekList.get(0);
							boxOfficeWeekBean.setBoundary(true);
						} else {
							if (listIndex_OfCurrentWeek < boxOfficeWeekList.size())
								boxOfficeWeekBean = boxOfficeWeekList.get(listIndex_OfCurrentWeek);

							boxOfficeWeekBean.setBoundary(false);
						}
					}


				} else { // 右按钮
					// Mirror of the left case. With 5 weeks and the current week at index 3, the
					// step gives 4: strict (4 >= 4) returns the last week with boundary true, and
					// non-strict (4 > 4 is false) returns it with boundary false.
					if (isStrictMode) { //如果是跨年份
						listIndex_OfCurrentWeek++;
						//封底
						if (listIndex_OfCurrentWeek >= boxOfficeWeekList.size() - 1) { //右按钮封底时，显示最后一周
							boxOfficeWeekBean = boxOfficeWeekList.get(boxOfficeWeekList.size() - 1);
							boxOfficeWeekBean.setBoundary(true);
						} else {
							boxOfficeWeekBean = boxOfficeWeekList.get(listIndex_OfCurrentWeek);
							boxOfficeWeekBean.setBoundary(false);
						}

					} else {
						listIndex_OfCurrentWeek++;
						// 封底
						if (listIndex_OfCurrentWeek > boxOfficeWeekList.size() - 1) { //右按钮封底时，显示最后一周
							boxOfficeWeekBean = boxOfficeWeekList.get(boxOfficeWeekList.size() - 1);
							boxOfficeWeekBean.setBoundary(true);
						} else {
							boxOfficeWeekBean = boxOfficeWeekList.get(listIndex_OfCurrentWeek);
							boxOfficeWeekBean.setBoundary(false);
						}

					}
				}
			}


		}

		return boxOfficeWeekBean;
	}


	/*从calendarBean中获得highboxList-周日历 将其转换并保存到BoxOfficeWeekBean中*/
	private static ArrayList<BoxOfficeWeekBean> getWeekInfoListFromCalendar(CalendarListBean calendarBean) {
		// Flattens year by year in calendar order and tags each week with its enclosing year. Null
		// years, null weeks and empty data lists are skipped, and a null calendar gives an empty
		// list rather than null.
		ArrayList<BoxOfficeWeekBean> weekList = new ArrayList<>();
		if (calendarBean != null) {
			List<Weekly> highBoxList_OfCal = calendarBean.getWeeklyList();

			if (highBoxList_OfCal != null && highBoxList_OfCal.size() > 0) {
				for (int n = 0; n < highBoxList_OfCal.size(); n++) {
					Weekly highBoxYear = highBoxList_OfCal.get(n);
					if (highBoxYear != null) {
						int year = highBoxYear.getYear();

						// 得到周信息数据表
						List<Week> weekly = highBoxYear.getData();
						if (weekly != null && weekly.size() > 0) {
							for (int k = 0; k < weekly.size(); k++) {
								Week week = weekly.get(k);
								if (week != null) {
									BoxOfficeWeekBean bw = new BoxOfficeWeekBean();
									bw.setYear(year);
									bw.setStartDate(week.getStartDate());
									bw.setEndDate(week.getEndDate());
									bw.setDtShow(week.getDtShow());
									bw.setWeek(week.getWeek());
									weekList.add(bw);
								}
							}
						}
					}

				}
			}
		}
		return weekList;
	}

}
