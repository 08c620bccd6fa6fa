/*
 * Hosts the by-day date picker inside CalendarSelectActivity and sends the picked dates back to
 * it. onInitVariable reads the dates chosen earlier from the activity's selectTime, and onInitView
 * needs that list to be set. onInitView parses the film's start and end dates into a visible range
 * and widens it when the earlier selection falls outside. It then opens the picker in single or
 * range mode and reports each selection through setDayTime. The dates list is the state shared
 * between setup and the selection listener.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.library.timessquare.CalendarCellDecorator;
import com.library.timessquare.CalendarPickerView;
import com.library.timessquare.MonthDescriptor;
import com.dravenix.R;
import com.dravenix.pro.bean.Daily;
import com.dravenix.pro.bean.SelectTime;
import com.pridevik.frame.BaseFragment;
import com.pridevik.utils.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 按日 日历 fragment
 */
public class DailyCalendarFragment extends BaseFragment {
	private TextView MonthHead;
	private CalendarPickerView.FluentInitializer fluent;

	private CalendarPickerView calendar;
	private List<Date> dates;
	private CalendarSelectActivity calendarAct;
	private Daily daily;

	@Override
	protected void onInitVariable() {
		calendarAct = ((CalendarSelectActivity) getActivity());
		SelectTime.DayInterval dayInterval = calendarAct.selectTime.dayInterval;
		if (dayInterval != null && dayInterval.dates != null) {
			// The activity's list is used as is, so the single-select clear and add below also
			// change dayInterval.dates.
			dates = dayInterval.dates;
		} else {
			dates = new ArrayList<>();
		}
	}

	@Override
	protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.frag_daily_calendar, null, false);
		MonthHead = inflate.findViewById(R.id.tv_month_head);
		//默认申选择的起始从上映以及大结束时间是影片下线时间 与影片上线同一天
		Date minDate = null, maxDate = null, monthMaxDate = null;
		DateFormat sdf = DateUtil.sdf8;

		try {
			// Start and end dates are held as numbers in the sdf8 pattern and parsed back to
			// Dates; a ParseException leaves every bound not yet parsed null.
			minDate = sdf.parse(String.valueOf(calendarAct.daily.getStartDate()));
			long cal = DateUtil.getServiceTime(calendarAct);
			long serviceTimeYmd = Long.parseLong(sdf.format(new Date(cal)));

			long endDate = calendarAct.daily.getEndDate();
			maxDate = sdf.parse(Long.toString(endDate));
			Date nowDate = calendarAct.selectTime.govTime;
			if (nowDate != null) {
				boolean isSameTime = serviceTimeYmd < endDate ? true : serviceTimeYmd == endDate ? true : false;
			}
			Calendar calendar = new GregorianCalendar();
			// The upper bound is govTime when set, else the end date, and is then moved one day
			// later; e.g. an end date of 20 March gives 21 March.
			monthMaxDate = calendarAct.selectTime.govTime == null ? maxDate : calendarAct.selectTime.govTime;
			calendar.setTime(monthMaxDate);
			calendar.add(Calendar.DATE, 1);
			monthMaxDate = calendar.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		List<Date> selectDates = new ArrayList<>();
		// Only the endpoints are kept: nothing for an empty list, the single date, or the first
		// and last dates of a range.
		if (dates.size() == 0) {
		} else if (dates.size() == 1) {
			selectDates.add(dates.get(0));
		} else {
			selectDates.add(dates.get(0));
			selectDates.add(dates.get(dates.size() - 1));
		}

		if (selectDates.size() > 0) {
			// 已选日期超出可选范围时，调整日历的显示范围
			if (selectDates.get(0).compareTo(minDate) == -1 || selectDates.get(0).compareTo(monthMaxDate) > -1
					|| selectDates.get(selectDates.size() - 1).compareTo(minDate) == -1
					|| selectDates.get(selectDates.size() - 1).compareTo(monthMaxDate) > -1) {
				Calendar calendar = new GregorianCalendar();
				// Outside movie detail, the upper bound moves to the day after the last selected
				// date, and the lower bound drops to the first selected date when that is earlier.
				// From movie detail, the range becomes 30 days before the first
				// selection to 30 days after the last.
				if (!calendarAct.selectTime.formMovieDetail) {
					if (selectDates.get(0).compareTo(minDate) < 0) {
						minDate = selectDates.get(0);
					}
					// E.g. a selection of 25 Feb to 5 Mar with minDate 1 Mar gives a range of 25
					// Feb to 6 Mar; the upper bound is replaced even if that lowers it.
					calendar.setTime(selectDates.get(selectDates.size() - 1));
					calendar.add(Calendar.DATE, 1);
					monthMaxDate = calendar.getTime();
				} else {
					// Both branches give the same range for one date, since first and last are
					// then equal; e.g. 10 May gives 10 Apr to 9 Jun.
					if (selectDates.size() == 1) {
						calendar.setTime(selectDates.get(0));
						calendar.add(Calendar.DATE, -30);
						minDate = calendar.getTime();
						calendar.setTime(selectDates.get(0));
						calendar.add(Calendar.DATE, 30);
						monthMaxDate = calendar.getTime();
					} else {
						calendar.setTime(selectDates.get(0));
						calendar.add(Calendar.DATE, -30);
						minDate = calendar.getTime();
						calendar.setTime(selectDates.get(selectDates.size() - 1));
						calendar.add(Calendar.DATE, 30);
						monthMaxDate = calendar.getTime();
					}
				}
			}
		}

		calendar = inflate.findViewById(R.id.calendar_view);
		// A null festivalList is accepted, because the decorator replaces it with an empty list.
		calendar.setDecorators(Arrays.<CalendarCellDecorator>asList(new CustomCalendarDecorator(calendarAct.festivalList)));
		// 需要选中的date
		fluent = calendar.init(minDate, monthMaxDate).inMode(calendarAct.isSingleSelect ? CalendarPickerView.SelectionMode.SINGLE
				: CalendarPickerView.SelectionMode.RANGE);
		// The selection is applied through the initializer that init returned, after the range and
		// mode are set.
		fluent.withSelectedDates(selectDates);

		calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
			@Override
			public void onDateSelected(Date date) {
				if (calendarAct.isSingleSelect) {
					//单选
					dates.clear();
					dates.add(date);
				} else {
					//多选
					dates = calendar.getSelectedDates();
					if (dates.size() == 1) {
						calendarAct.setAgainSelectDatePrompt(true);
					} else if (dates.size() > 30) {
						Toast toast = Toast.makeText(calendarAct, getString(R.string.multiple_days_limit), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 280);
						toast.show();

						// A range of more than 30 days is cut back to its first day and
						// reselected, so the user must choose a new end.
						Date date0 = dates.get(0);
						dates.clear();
						dates.add(date0);
						fluent.withSelectedDates(dates);
						calendarAct.setAgainSelectDatePrompt(true);
					} else {
						calendarAct.setAgainSelectDatePrompt(false);
					}
				}

				// Each selection, including a trimmed one, is passed to the activity.
				calendarAct.setDayTime(dates);
			}

			@Override
			public void onDateUnselected(Date date) {
			}
		});

		calendar.setOnMonthChange(new CalendarPickerView.OnMonthChange() {
			@Override
			public void onMonthChange(MonthDescriptor monthDescriptor) {
				// Keeps the header above the picker in step with the month the user scrolls to.
				MonthHead.setText(monthDescriptor.getLabel());
			}
		});
		return inflate;
	}

	/**
	 * Nothing is fetched; all of the fragment's data comes from the activity.
	 */
	@Override
	protected void onRequestData() {

	}

	@Override
	protected void onLoadData() {

	}

	@Override
	protected void onUnLoadData() {

	}

	@Override
	protected void onRelease() {

	}


}
