/*
 * Holds the date limits for the data analysis filters: today, a govDate, three start/end/default
 * ranges for movie date, month trend and year trend, and a PersonDate list of labelled ranges.
 * Each range bean only stores numbers; nothing checks that the defaults fall inside start and end
 * or that start precedes end. The three range classes have identical fields but are separate
 * types, so one cannot be assigned to another.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 数据分析各筛选项的可选年份范围与默认值。
 */
public class FilterDateBean {
    /**
     * An int here while govDate is a long; arithmetic that mixes them widens to long.
     */
    private int today;
    private long govDate;
    /**
     * Null until set; callers must check it before reading start or end.
     */
    private MovieDateBean movieDate;
    private MonthTrendBean monthTrend;
    private YearTrendBean yearTrend;
    private PersonDate personDate;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public long getGovDate() {
        return govDate;
    }

    public void setGovDate(long govDate) {
        this.govDate = govDate;
    }

    public MovieDateBean getMovieDate() {
        return movieDate;
    }

    public void setMovieDate(MovieDateBean movieDate) {
        this.movieDate = movieDate;
    }

    public MonthTrendBean getMonthTrend() {
        return monthTrend;
    }

    public void setMonthTrend(MonthTrendBean monthTrend) {
        this.monthTrend = monthTrend;
    }

    public YearTrendBean getYearTrend() {
        return yearTrend;
    }

    public void setYearTrend(YearTrendBean yearTrend) {
        this.yearTrend = yearTrend;
    }

    public PersonDate getPersonDate() {
        return personDate;
    }

    public void setPersonDate(PersonDate personDate) {
        this.personDate = personDate;
    }

    public static class MovieDateBean {
        private int start;
        private int end;
        /**
         * Nothing keeps start <= defStart <= defEnd <= end; a default outside start and end is
         * stored as given.
         */
        private int defStart;
        private int defEnd;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getDefStart() {
            return defStart;
        }

        public void setDefStart(int defStart) {
            this.defStart = defStart;
        }

        public int getDefEnd() {
            return defEnd;
        }

        public void setDefEnd(int defEnd) {
            this.defEnd = defEnd;
        }
    }

    /**
     * Has the same four fields, all defaulting to 0, as MovieDateBean but is a separate type, so a
     * helper written for one will not accept the other.
     */
    public static class MonthTrendBean {
        private int start;
        private int end;
        private int defStart;
        private int defEnd;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getDefStart() {
            return defStart;
        }

        public void setDefStart(int defStart) {
            this.defStart = defStart;
        }

        public int getDefEnd() {
            return defEnd;
        }

        public void setDefEnd(int defEnd) {
            this.defEnd = defEnd;
        }
    }

    /**
     * Identical layout again; an unset YearTrendBean reads 0 for every bound, which a caller
     * cannot tell apart from a real zero.
     */
    public static class YearTrendBean {
        private int start;
        private int end;
        private int defStart;
        private int defEnd;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getDefStart() {
            return defStart;
        }

        public void setDefStart(int defStart) {
            this.defStart = defStart;
        }

        public int getDefEnd() {
            return defEnd;
        }

        public void setDefEnd(int defEnd) {
            this.defEnd = defEnd;
        }
    }

    /**
     * Unlike the other filters, holds a list of ranges, one per labelled option, instead of a
     * single range.
     */
    public static class PersonDate {
        /**
         * Null until set; an empty list means there are no person date options.
         */
        private List<Item> items;

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public static class Item {
            /**
             * Free text that identifies the option; nothing checks that labels are unique.
             */
            private String label;
            private int start;
            private int end;
            /**
             * Stored alongside start and end with no check that it lies between them.
             */
            private int thisYear;
            /**
             * Nothing ensures that exactly one item has defaultFlag true; a caller picking the
             * default should handle none or several.
             */
            private boolean defaultFlag;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public int getEnd() {
                return end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public int getThisYear() {
                return thisYear;
            }

            public void setThisYear(int thisYear) {
                this.thisYear = thisYear;
            }

            public boolean isDefaultFlag() {
                return defaultFlag;
            }

            public void setDefaultFlag(boolean defaultFlag) {
                this.defaultFlag = defaultFlag;
            }
        }
    }
}
