/*
 * Builds fixed sample data for order and refund lists: 27 entries, three days in each of nine
 * months, sorted newest first. The first entry of each month is flagged as a section header. Both
 * list builders share the same date generation, parsing and header logic, and differ only in the
 * bean type and the fields they fill.
 */
package com.dravenix.pro.cn.utils;

import com.dravenix.pro.bean.QROrderListBean;
import com.dravenix.pro.bean.RefundedListBean;
import com.pridevik.managers.LogManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class TestDataUtils {

    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static QROrderListBean.ListBean makeScanOrderListBean(String strDate) {
        long creatTime = stringDateToLong(strDate);
        QROrderListBean.ListBean listBean = new QROrderListBean.ListBean();
        listBean.setImage("");
        // Order ids are random in 0–9999 and may repeat across entries.
        listBean.setOrderId(new Random().nextInt(10000));
        listBean.setConsignee("张三");
        listBean.setStateDesc("已完成");
        listBean.setRefundStateDesc("待退款");
        // Stored in seconds; stringDateToLong returns milliseconds.
        listBean.setCreateOrderTime(creatTime / 1000L);
        // Keeps only the yyyy-MM-dd part; the list builders compare its first seven characters to
        // group entries by month.
        listBean.setCreateOrderTimeShow(strDate.substring(0, 10));
        return listBean;
    }

    public static List<QROrderListBean.ListBean> makeScanOrderList() {

        List<QROrderListBean.ListBean> list = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 3; j++) {
                // i and j run 1–9 and 1–3, so each month gets days 1, 2 and 3, all at hour 9.
                list.add(makeScanOrderListBean(getStrDate(i + 1, j + 1, 9)));
            }
        }
        Collections.sort(list, new Comparator<QROrderListBean.ListBean>() {
            @Override
            public int compare(QROrderListBean.ListBean o1, QROrderListBean.ListBean o2) {
                // Sorts by creation time, newest first. The comparator never returns 0, and all 27
                // generated times differ.
                return o1.getCreateOrderTime() < o2.getCreateOrderTime() ? 1 : -1;
            }
        });
        // With three entries per month after sorting, headers fall on indexes 0, 3, 6 … 24, nine
        // in total.
        list.get(0).setIsHeader(true);
        for (int i = 1; i < list.size(); i++) {
            String date = list.get(i).getCreateOrderTimeShow().substring(0, 7);
            String preDate = list.get(i - 1).getCreateOrderTimeShow().substring(0, 7);
            list.get(i).setIsHeader(!date.equals(preDate));
        }
        return list;
    }

    public static List<RefundedListBean.ListBean> makeRefundOrderList() {

        List<RefundedListBean.ListBean> list = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 3; j++) {
                LogManager.e(getStrDate(i + 1, j + 1, 9));
                list.add(makeRefundOrderListBean(getStrDate(i + 1, j + 1, 9)));
            }
        }
        Collections.sort(list, new Comparator<RefundedListBean.ListBean>() {
            @Override
            public int compare(RefundedListBean.ListBean o1, RefundedListBean.ListBean o2) {
                return o1.getCreateOrderTime() < o2.getCreateOrderTime() ? 1 : -1;
            }
        });
        list.get(0).setIsHeader(true);
        for (int i = 1; i < list.size(); i++) {
            String date = list.get(i).getCreateOrderTimeShow().substring(0, 7);
            String preDate = list.get(i - 1).getCreateOrderTimeShow().substring(0, 7);
            list.get(i).setIsHeader(!date.equals(preDate));
        }
        return list;
    }

    private static String getStrDate(int i, int j, int k) {
        // Each field is a single digit prefixed with 0, so arguments must be 1–9. For i=3, j=2,
        // k=9, the month, day and hour fields read 03, 02 and 09.
        return String.format("2017-0%d-0%d 0%d:00:00", i, j, k);
    }

    private static RefundedListBean.ListBean makeRefundOrderListBean(String strDate) {
        long creatTime = stringDateToLong(strDate);
        RefundedListBean.ListBean listBean = new RefundedListBean.ListBean();
        listBean.setCreateOrderTime(creatTime / 1000L);
        listBean.setCreateOrderTimeShow(strDate.substring(0, 10));
        listBean.setOrderId(new Random().nextInt(10000));
        listBean.setStatusDesc("状态描述");
        return listBean;
    }

    public static long stringDateToLong(String strDate) {
        long datetime = 0;
        try {
            // A string that does not parse prints a stack trace and yields 0.
            datetime = sdf.parse(strDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }
}
