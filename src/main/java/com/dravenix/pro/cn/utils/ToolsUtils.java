/*
 * Prepares order lists for month-grouped display: orderSortByGroup drops header rows and sorts
 * newest first, then getOrderList inserts a header wherever the getDate month changes; since only
 * neighbours are compared, unsorted input can give one month several headers.
 */
package com.dravenix.pro.cn.utils;

import android.text.TextUtils;

import com.dravenix.pro.cn.viewbean.OrderManageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 订单管理列表的分组工具：已完成、已取消的订单按月份分区显示
 */
public class ToolsUtils {

    /**
     * 把订单时间（如 "2017-03-01 12:00"）转成分区标题 "2017年03月"，无法识别时返回 null
     */
    public static String getDate(String time) {
        // Seven characters is the shortest input that still holds "yyyy-MM"; shorter or empty
        // input yields null.
        if (TextUtils.isEmpty(time) || time.length() < 7) {
            return null;
        }
        String year = time.substring(0, 4);
        String month = time.substring(5, 7);
        // Catches other layouts, e.g. "2017-3-01" gives month "3-" and returns null.
        if (!TextUtils.isDigitsOnly(year) || !TextUtils.isDigitsOnly(month)) {
            return null;
        }
        return year + "年" + month + "月";
    }

    /**
     * 按下单时间倒序排列（新的在前），时间相同的保持原顺序
     */
    public static List<OrderManageBean> orderSortByGroup(List<OrderManageBean> list) {
        List<OrderManageBean> result = new ArrayList<>();
        for (OrderManageBean bean : list) {
            if (!bean.isHeader) {
                result.add(bean);
            }
        }
        Collections.sort(result, new Comparator<OrderManageBean>() {
            // String order is time order only because all times share one zero-padded layout; a
            // null time counts as "" and sorts last, and the stable Collections.sort keeps equal
            // times in input order.
            @Override
            public int compare(OrderManageBean o1, OrderManageBean o2) {
                String t1 = o1.createOrderTimeShow == null ? "" : o1.createOrderTimeShow;
                String t2 = o2.createOrderTimeShow == null ? "" : o2.createOrderTimeShow;
                return t2.compareTo(t1);
            }
        });
        return result;
    }

    /**
     * 在每个月份的第一条订单前插入一条分区头（没有 orderId，isHeader 为 true）
     */
    public static List<OrderManageBean> getOrderList(List<OrderManageBean> list) {
        List<OrderManageBean> result = new ArrayList<>();
        String lastGroup = null;
        for (OrderManageBean bean : list) {
            String group = getDate(bean.createOrderTimeShow);
            // Orders without a readable time get no header and do not reset lastGroup, so they
            // stay inside the current month's section.
            if (group != null && !group.equals(lastGroup)) {
                OrderManageBean header = new OrderManageBean();
                header.isHeader = true;
                header.createOrderTimeShow = bean.createOrderTimeShow;
                result.add(header);
                lastGroup = group;
            }
            result.add(bean);
        }
        return result;
    }
}
