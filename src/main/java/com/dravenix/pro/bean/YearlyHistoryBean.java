/*
 * Holds a nested data tree of plain beans that is filled only through setters: six statistic
 * sections and a movie-data reference hang off the root object. In each section, items are keyed
 * by a genre id, an English name and a second name. Each item holds a list of entries keyed either
 * by a duration string or by a scope id. Most sections also carry coordinate beans with gap and
 * maxValue numbers, and the two gross sections split these into separate rmb and usd objects. No
 * method here computes or checks anything except the percentage getter, and getters return the
 * stored references themselves. Every nested type is a non-static inner class, so code outside the
 * enclosing object must create one with an expression such as outer.new Inner().
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Root of the tree. Its six section fields and movieData are independent: setting one never fills,
 * clears or checks another. A consumer therefore cannot assume that any section is present just
 * because another one is.
 */
public class YearlyHistoryBean {

    /**
     * The six section references start null and stay null until their setters run, so a reader has
     * to null-check any section that a producer may leave unset. movieData has no initializer but
     * defaults to null in the same way.
     */
    private NumberOfFilmsBean numberOfFilms = null;
    private TotalGrossBean totalGross = null;
    private AvgGrossBean avgGross = null;
    private PercentOfTotalGrossBean percentOfTotalGross = null;
    private UserRatingSpreadBean userRatingSpread = null;
    private BoxofficeSpreadBean boxofficeSpread = null;

    /**
     * Held apart from the six sections. The spread entries in BoxofficeSpreadBean hold lists of
     * types from HistoryMovieDataBean, but nothing here links those lists to this field or keeps
     * them in step with it.
     */
    private HistoryMovieDataBean movieData;

    public NumberOfFilmsBean getNumberOfFilms() {
        return numberOfFilms;
    }

    public void setNumberOfFilms(NumberOfFilmsBean numberOfFilms) {
        this.numberOfFilms = numberOfFilms;
    }

    public TotalGrossBean getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(TotalGrossBean totalGross) {
        this.totalGross = totalGross;
    }

    public AvgGrossBean getAvgGross() {
        return avgGross;
    }

    public void setAvgGross(AvgGrossBean avgGross) {
        this.avgGross = avgGross;
    }

    public PercentOfTotalGrossBean getPercentOfTotalGross() {
        return percentOfTotalGross;
    }

    public void setPercentOfTotalGross(PercentOfTotalGrossBean percentOfTotalGross) {
        this.percentOfTotalGross = percentOfTotalGross;
    }

    public UserRatingSpreadBean getUserRatingSpread() {
        return userRatingSpread;
    }

    public void setUserRatingSpread(UserRatingSpreadBean userRatingSpread) {
        this.userRatingSpread = userRatingSpread;
    }

    public BoxofficeSpreadBean getBoxofficeSpread() {
        return boxofficeSpread;
    }

    public void setBoxofficeSpread(BoxofficeSpreadBean boxofficeSpread) {
        this.boxofficeSpread = boxofficeSpread;
    }

    public void setMovieData(HistoryMovieDataBean movieData) {
        this.movieData = movieData;
    }

    public HistoryMovieDataBean getMovieData() {
        return movieData;
    }

    /**
     * Film counts per genre. Its coordinate is a single gap/maxValue pair, without the rmb/usd
     * split that the gross sections use. Items are keyed by genreId, but nothing here stops two
     * items from sharing an id.
     */
    public class NumberOfFilmsBean {
        private CoordinateBean coordinate;
        private List<ItemsBean> items;

        public CoordinateBean getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(CoordinateBean coordinate) {
            this.coordinate = coordinate;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing through the
         * result changes this bean. It is null until setItems runs.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * gap and maxValue are independent longs, and nothing checks that gap is nonzero or that
         * maxValue is a multiple of it. A fresh bean holds 0 for both, so a caller that computes
         * maxValue / gap (for example 200 / 50 = 4) must guard against a zero gap.
         */
        public class CoordinateBean {
            private long gap;
            private long maxValue;

            public long getGap() {
                return gap;
            }

            public void setGap(long gap) {
                this.gap = gap;
            }

            public long getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(long maxValue) {
                this.maxValue = maxValue;
            }
        }

        /**
         * This is NumberOfFilmsBean.ItemsBean, a type separate from the same-named ItemsBean of
         * every other section even though the genre fields match. Because it is non-static it
         * needs a section instance to build it, as in section.new ItemsBean().
         */
        public class ItemsBean {
            private int genreId;
            private String genreName;
            private String genreNameEn;

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public String getGenreName() {
                return genreName;
            }

            public void setGenreName(String genreName) {
                this.genreName = genreName;
            }

            public String getGenreNameEn() {
                return genreNameEn;
            }

            public void setGenreNameEn(String genreNameEn) {
                this.genreNameEn = genreNameEn;
            }

            /**
             * Declared after the genre accessors but otherwise an ordinary field: it is null until
             * setDurationData runs, and its getter hands back the same list object.
             */
            private List<DurationDataBean> durationData;

            public List<DurationDataBean> getDurationData() {
                return durationData;
            }

            public void setDurationData(List<DurationDataBean> durationData) {
                this.durationData = durationData;
            }

            /**
             * Each numeric field and its display string are set separately and never derived from
             * each other. After setNumberOfFilm(7), numberOfFilmShow keeps whatever string it held
             * before (null on a fresh bean) until it is set as well. The same holds for duration
             * and durationShow. numberOfFilm is an int that starts at 0.
             */
            public class DurationDataBean {
                private String duration;
                private String durationShow;
                private int numberOfFilm;
                private String numberOfFilmShow;

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public int getNumberOfFilm() {
                    return numberOfFilm;
                }

                public void setNumberOfFilm(int numberOfFilm) {
                    this.numberOfFilm = numberOfFilm;
                }

                public String getNumberOfFilmShow() {
                    return numberOfFilmShow;
                }

                public void setNumberOfFilmShow(String numberOfFilmShow) {
                    this.numberOfFilmShow = numberOfFilmShow;
                }

                public String getDurationShow() {
                    return durationShow;
                }

                public void setDurationShow(String durationShow) {
                    this.durationShow = durationShow;
                }
            }
        }
    }

    /**
     * Gross totals per genre. The coordinate object holds separate rmb and usd sub-objects, each
     * of which has to be set on its own; a fresh CoordinateBean has both of them null.
     */
    public class TotalGrossBean {
        private CoordinateBean coordinate;

        public CoordinateBean getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(CoordinateBean coordinate) {
            this.coordinate = coordinate;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Declared below its accessors, which makes no difference in Java; it is still null until
         * setItems runs.
         */
        private List<ItemsBean> items;

        /**
         * Shares a simple name with NumberOfFilmsBean.CoordinateBean and
         * BoxofficeSpreadBean.CoordinateBean but is a distinct type with different fields, so
         * instances cannot be passed between those sections' setters.
         */
        public class CoordinateBean {

            private RmbCoordinateBean rmbCoordinate;
            private UsdCoordinateBean usdCoordinate;

            public RmbCoordinateBean getRmbCoordinate() {
                return rmbCoordinate;
            }

            public void setRmbCoordinate(RmbCoordinateBean rmbCoordinate) {
                this.rmbCoordinate = rmbCoordinate;
            }

            public UsdCoordinateBean getUsdCoordinate() {
                return usdCoordinate;
            }

            public void setUsdCoordinate(UsdCoordinateBean usdCoordinate) {
                this.usdCoordinate = usdCoordinate;
            }

            /**
             * Besides gap, maxValue, unitValue and unitLabel, this rmb coordinate also carries
             * durationShow and numberOfFilm, which the usd coordinate beside it lacks. Code that
             * treats the two coordinate types alike can read those two fields only from the rmb
             * side. unitValue is stored as given and is 0 until set.
             */
            public class RmbCoordinateBean {
                private long gap;
                private long maxValue;
                private long unitValue;
                private String unitLabel;
                private String durationShow;
                private int numberOfFilm;

                public int getNumberOfFilm() {
                    return numberOfFilm;
                }

                public void setNumberOfFilm(int numberOfFilm) {
                    this.numberOfFilm = numberOfFilm;
                }

                public void setDurationShow(String durationShow) {
                    this.durationShow = durationShow;
                }

                public String getDurationShow() {
                    return durationShow;
                }

                public long getGap() {
                    return gap;
                }

                public void setGap(long gap) {
                    this.gap = gap;
                }

                public long getMaxValue() {
                    return maxValue;
                }

                public void setMaxValue(long maxValue) {
                    this.maxValue = maxValue;
                }

                public long getUnitValue() {
                    return unitValue;
                }

                public void setUnitValue(long unitValue) {
                    this.unitValue = unitValue;
                }

                public String getUnitLabel() {
                    return unitLabel;
                }

                public void setUnitLabel(String unitLabel) {
                    this.unitLabel = unitLabel;
                }
            }

            /**
             * Holds the same four numbers as the rmb coordinate but is filled independently.
             * Nothing converts between the two currencies or checks that the two sides agree, so
             * each has to be set from its own source.
             */
            public class UsdCoordinateBean {
                private long gap;
                private long maxValue;
                private long unitValue;
                private String unitLabel;

                public long getGap() {
                    return gap;
                }

                public void setGap(long gap) {
                    this.gap = gap;
                }

                public long getMaxValue() {
                    return maxValue;
                }

                public void setMaxValue(long maxValue) {
                    this.maxValue = maxValue;
                }

                public long getUnitValue() {
                    return unitValue;
                }

                public void setUnitValue(long unitValue) {
                    this.unitValue = unitValue;
                }

                public String getUnitLabel() {
                    return unitLabel;
                }

                public void setUnitLabel(String unitLabel) {
                    this.unitLabel = unitLabel;
                }
            }
        }

        /**
         * TotalGrossBean's own ItemsBean: its genre fields match those in other sections, but its
         * durationData holds gross entries rather than counts.
         */
        public class ItemsBean {
            private int genreId;
            private String genreName;
            private String genreNameEn;

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public String getGenreName() {
                return genreName;
            }

            public void setGenreName(String genreName) {
                this.genreName = genreName;
            }

            public String getGenreNameEn() {
                return genreNameEn;
            }

            public void setGenreNameEn(String genreNameEn) {
                this.genreNameEn = genreNameEn;
            }

            private List<DurationDataBean> durationData;

            public List<DurationDataBean> getDurationData() {
                return durationData;
            }

            public void setDurationData(List<DurationDataBean> durationData) {
                this.durationData = durationData;
            }

            /**
             * grossRmb and grossUsd are separate longs with no conversion between them, and each
             * has its own display string that is set independently. Changing a numeric gross
             * leaves its Show string unchanged. A long holds values up to about 9.2e18, while
             * numberOfFilm is an int capped at 2147483647.
             */
            public class DurationDataBean {

                private String duration;
                private long grossRmb;
                private String grossRmbShow;
                private long grossUsd;
                private String grossUsdShow;
                private int numberOfFilm;
                private String durationShow;

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public long getGrossRmb() {
                    return grossRmb;
                }

                public void setGrossRmb(long grossRmb) {
                    this.grossRmb = grossRmb;
                }

                public long getGrossUsd() {
                    return grossUsd;
                }

                public void setGrossUsd(long grossUsd) {
                    this.grossUsd = grossUsd;
                }

                public int getNumberOfFilm() {
                    return numberOfFilm;
                }

                public void setNumberOfFilm(int numberOfFilm) {
                    this.numberOfFilm = numberOfFilm;
                }

                public String getDurationShow() {
                    return durationShow;
                }

                public void setDurationShow(String durationShow) {
                    this.durationShow = durationShow;
                }

                public String getGrossRmbShow() {
                    return grossRmbShow;
                }

                public void setGrossRmbShow(String grossRmbShow) {
                    this.grossRmbShow = grossRmbShow;
                }

                public String getGrossUsdShow() {
                    return grossUsdShow;
                }

                public void setGrossUsdShow(String grossUsdShow) {
                    this.grossUsdShow = grossUsdShow;
                }
            }
        }
    }

    /**
     * Laid out like TotalGrossBean, with an rmb/usd coordinate pair and per-genre items. Its rmb
     * coordinate has only the four shared fields, without durationShow or numberOfFilm. None of
     * its nested types can be assigned to TotalGrossBean setters even where the fields are the
     * same.
     */
    public class AvgGrossBean {
        private CoordinateBean coordinate;

        public CoordinateBean getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(CoordinateBean coordinate) {
            this.coordinate = coordinate;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Declared below its accessors, like the other items fields; it is null until setItems
         * runs.
         */
        private List<ItemsBean> items;


        /**
         * Its own CoordinateBean type: the rmb and usd references start null and must each be set
         * before they are read.
         */
        public class CoordinateBean {

            private RmbCoordinateBean rmbCoordinate;
            private UsdCoordinateBean usdCoordinate;

            public RmbCoordinateBean getRmbCoordinate() {
                return rmbCoordinate;
            }

            public void setRmbCoordinate(RmbCoordinateBean rmbCoordinate) {
                this.rmbCoordinate = rmbCoordinate;
            }

            public UsdCoordinateBean getUsdCoordinate() {
                return usdCoordinate;
            }

            public void setUsdCoordinate(UsdCoordinateBean usdCoordinate) {
                this.usdCoordinate = usdCoordinate;
            }

            /**
             * Carries only gap, maxValue, unitValue and unitLabel, all set directly. unitValue and
             * the two numeric bounds start at 0 until set.
             */
            public class RmbCoordinateBean {
                private long gap;
                private long maxValue;
                private long unitValue;
                private String unitLabel;

                public long getGap() {
                    return gap;
                }

                public void setGap(long gap) {
                    this.gap = gap;
                }

                public long getMaxValue() {
                    return maxValue;
                }

                public void setMaxValue(long maxValue) {
                    this.maxValue = maxValue;
                }

                public long getUnitValue() {
                    return unitValue;
                }

                public void setUnitValue(long unitValue) {
                    this.unitValue = unitValue;
                }

                public String getUnitLabel() {
                    return unitLabel;
                }

                public void setUnitLabel(String unitLabel) {
                    this.unitLabel = unitLabel;
                }
            }

            /**
             * The usd counterpart, filled independently of the rmb side with no conversion or
             * cross-check.
             */
            public class UsdCoordinateBean {
                private long gap;
                private long maxValue;
                private long unitValue;
                private String unitLabel;

                public long getGap() {
                    return gap;
                }

                public void setGap(long gap) {
                    this.gap = gap;
                }

                public long getMaxValue() {
                    return maxValue;
                }

                public void setMaxValue(long maxValue) {
                    this.maxValue = maxValue;
                }

                public long getUnitValue() {
                    return unitValue;
                }

                public void setUnitValue(long unitValue) {
                    this.unitValue = unitValue;
                }

                public String getUnitLabel() {
                    return unitLabel;
                }

                public void setUnitLabel(String unitLabel) {
                    this.unitLabel = unitLabel;
                }
            }
        }

        /**
         * Per-genre entry for average gross. Its durationData list is null until set, and the
         * getter returns the stored list.
         */
        public class ItemsBean {
            private int genreId;
            private String genreName;
            private String genreNameEn;

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public String getGenreName() {
                return genreName;
            }

            public void setGenreName(String genreName) {
                this.genreName = genreName;
            }

            public String getGenreNameEn() {
                return genreNameEn;
            }

            public void setGenreNameEn(String genreNameEn) {
                this.genreNameEn = genreNameEn;
            }

            private List<DurationDataBean> durationData;

            public List<DurationDataBean> getDurationData() {
                return durationData;
            }

            public void setDurationData(List<DurationDataBean> durationData) {
                this.durationData = durationData;
            }

            /**
             * avgGrossRmb and avgGrossUsd are stored as given. Nothing here derives them from a
             * total or from numberOfFilm, or checks them against these, so an average and its film
             * count can disagree without any error. Each display string is set on its own.
             */
            public class DurationDataBean {
                private String duration;
                private long avgGrossRmb;
                private String avgGrossRmbShow;
                private long avgGrossUsd;
                private String avgGrossUsdShow;
                private int numberOfFilm;
                private String durationShow;

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public long getAvgGrossRmb() {
                    return avgGrossRmb;
                }

                public void setAvgGrossRmb(long avgGrossRmb) {
                    this.avgGrossRmb = avgGrossRmb;
                }

                public long getAvgGrossUsd() {
                    return avgGrossUsd;
                }

                public void setAvgGrossUsd(long avgGrossUsd) {
                    this.avgGrossUsd = avgGrossUsd;
                }

                public int getNumberOfFilm() {
                    return numberOfFilm;
                }

                public void setNumberOfFilm(int numberOfFilm) {
                    this.numberOfFilm = numberOfFilm;
                }

                public String getAvgGrossRmbShow() {
                    return avgGrossRmbShow;
                }

                public void setAvgGrossRmbShow(String avgGrossRmbShow) {
                    this.avgGrossRmbShow = avgGrossRmbShow;
                }

                public String getAvgGrossUsdShow() {
                    return avgGrossUsdShow;
                }

                public void setAvgGrossUsdShow(String avgGrossUsdShow) {
                    this.avgGrossUsdShow = avgGrossUsdShow;
                }

                public String getDurationShow() {
                    return durationShow;
                }

                public void setDurationShow(String durationShow) {
                    this.durationShow = durationShow;
                }
            }
        }
    }

    /**
     * Unlike the other gross sections, this one has no coordinate at all, only per-genre items.
     */
    public class PercentOfTotalGrossBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public class ItemsBean {
            private int genreId;
            private String genreName;
            private String genreNameEn;

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public String getGenreName() {
                return genreName;
            }

            public void setGenreName(String genreName) {
                this.genreName = genreName;
            }

            public String getGenreNameEn() {
                return genreNameEn;
            }

            public void setGenreNameEn(String genreNameEn) {
                this.genreNameEn = genreNameEn;
            }

            private List<DurationDataBean> durationData;

            public List<DurationDataBean> getDurationData() {
                return durationData;
            }

            public void setDurationData(List<DurationDataBean> durationData) {
                this.durationData = durationData;
            }

            /**
             * Holds the share of gross for one duration entry. The numeric share and
             * percentOfTotalGrossShow are independent, so the display string does not follow
             * changes to the number.
             */
            public class DurationDataBean {

                private String duration;
                private double percentOfTotalGross;
                private int numberOfFilm;
                private String percentOfTotalGrossShow;
                private String durationShow;


                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                // The stored value is a fraction; it is returned as a percentage.
                public double getPercentOfTotalGross() {
                    // Example: after setPercentOfTotalGross(0.125) this returns 12.5. Passing 12.5
                    // back into the setter would store it as the fraction, and the next read would
                    // give 1250.0, so copying between beans must go through the raw fraction.
                    return percentOfTotalGross * 100;
                }

                /**
                 * Stores its argument unscaled, so callers pass the fraction form, with 0.125
                 * meaning 12.5 percent as read back through the getter.
                 */
                public void setPercentOfTotalGross(double percentOfTotalGross) {
                    this.percentOfTotalGross = percentOfTotalGross;
                }

                public int getNumberOfFilm() {
                    return numberOfFilm;
                }

                public void setNumberOfFilm(int numberOfFilm) {
                    this.numberOfFilm = numberOfFilm;
                }

                public String getPercentOfTotalGrossShow() {
                    return percentOfTotalGrossShow;
                }

                public void setPercentOfTotalGrossShow(String percentOfTotalGrossShow) {
                    this.percentOfTotalGrossShow = percentOfTotalGrossShow;
                }

                public String getDurationShow() {
                    return durationShow;
                }

                public void setDurationShow(String durationShow) {
                    this.durationShow = durationShow;
                }
            }
        }
    }

    /**
     * Rating spread per genre. There is no coordinate; each item carries a spreadData list of
     * rating scopes instead of duration entries.
     */
    public class UserRatingSpreadBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public class ItemsBean {

            private int genreId;
            private String genreName;
            private String genreNameEn;

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public String getGenreName() {
                return genreName;
            }

            public void setGenreName(String genreName) {
                this.genreName = genreName;
            }

            public String getGenreNameEn() {
                return genreNameEn;
            }

            public void setGenreNameEn(String genreNameEn) {
                this.genreNameEn = genreNameEn;
            }

            private List<SpreadDataBean> spreadData;

            public List<SpreadDataBean> getSpreadData() {
                return spreadData;
            }

            public void setSpreadData(List<SpreadDataBean> spreadData) {
                this.spreadData = spreadData;
            }

            /**
             * rateScopeId and its text rateScope are set separately and never matched against each
             * other. filmNumOfRate is the count stored for that scope, and nothing checks that ids
             * are unique within the list or that counts add up to any total.
             */
            public class SpreadDataBean {
                private int rateScopeId;
                private String rateScope;
                private int filmNumOfRate;

                public int getRateScopeId() {
                    return rateScopeId;
                }

                public void setRateScopeId(int rateScopeId) {
                    this.rateScopeId = rateScopeId;
                }

                public String getRateScope() {
                    return rateScope;
                }

                public void setRateScope(String rateScope) {
                    this.rateScope = rateScope;
                }

                public int getFilmNumOfRate() {
                    return filmNumOfRate;
                }

                public void setFilmNumOfRate(int filmNumOfRate) {
                    this.filmNumOfRate = filmNumOfRate;
                }
            }
        }
    }

    /**
     * Gross spread per genre, with two coordinate references of the same local CoordinateBean
     * type, one for the plain spread and one for the En spread. Each item likewise carries two
     * parallel lists, and nothing ties their lengths or order together.
     */
    public class BoxofficeSpreadBean {
        public void setSpreadDataCoordinate(CoordinateBean spreadDataCoordinate) {
            this.spreadDataCoordinate = spreadDataCoordinate;
        }

        public void setSpreadDataEnCoordinate(CoordinateBean spreadDataEnCoordinate) {
            this.spreadDataEnCoordinate = spreadDataEnCoordinate;
        }

        /**
         * Declared after their setters; both coordinate references are null until set, and setting
         * one leaves the other untouched.
         */
        private CoordinateBean spreadDataCoordinate;
        private CoordinateBean spreadDataEnCoordinate;

        public CoordinateBean getSpreadDataCoordinate() {
            return spreadDataCoordinate;
        }

        public CoordinateBean getSpreadDataEnCoordinate() {
            return spreadDataEnCoordinate;
        }

        /**
         * A separate type from the other sections' CoordinateBean classes although it has the same
         * gap/maxValue pair. Both values start at 0, so a caller dividing by gap must guard
         * against zero.
         */
        public class CoordinateBean {
            private long gap;
            private long maxValue;

            public long getGap() {
                return gap;
            }

            public void setGap(long gap) {
                this.gap = gap;
            }

            public long getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(long maxValue) {
                this.maxValue = maxValue;
            }
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Declared below its accessors; it is null until setItems runs, and getItems returns this
         * same list object.
         */
        private List<ItemsBean> items;

        public class ItemsBean {

            private int genreId;
            private String genreName;
            private String genreNameEn;

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public String getGenreName() {
                return genreName;
            }

            public void setGenreName(String genreName) {
                this.genreName = genreName;
            }

            public String getGenreNameEn() {
                return genreNameEn;
            }

            public void setGenreNameEn(String genreNameEn) {
                this.genreNameEn = genreNameEn;
            }

            /**
             * The two lists are independent fields: setting spreadData leaves spreadDataEn null
             * until it is set too, and no code here keeps their entries aligned by scope.
             */
            private List<SpreadDataBean> spreadData;
            private List<SpreadDataEnBean> spreadDataEn;

            public List<SpreadDataBean> getSpreadData() {
                return spreadData;
            }

            public void setSpreadData(List<SpreadDataBean> spreadData) {
                this.spreadData = spreadData;
            }

            public List<SpreadDataEnBean> getSpreadDataEn() {
                return spreadDataEn;
            }

            public void setSpreadDataEn(List<SpreadDataEnBean> spreadDataEn) {
                this.spreadDataEn = spreadDataEn;
            }

            /**
             * filmNumOfScope and numberOfFilm are two separate int counts, and nothing here checks
             * either of them against movieList's size. For example, a list of 3 movies stored with
             * filmNumOfScope 5 stays exactly as given. grossScopeId and grossScope are likewise
             * set independently.
             */
            public class SpreadDataBean {
                private int grossScopeId;
                private String grossScope;
                private int filmNumOfScope;
                private int numberOfFilm;
                /**
                 * Its elements are MovieListBean objects reached through three levels of nesting
                 * inside HistoryMovieDataBean, so this declaration depends on that nesting path
                 * staying the same.
                 */
                private List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movieList;

                public int getGrossScopeId() {
                    return grossScopeId;
                }

                public void setGrossScopeId(int grossScopeId) {
                    this.grossScopeId = grossScopeId;
                }

                public String getGrossScope() {
                    return grossScope;
                }

                public void setGrossScope(String grossScope) {
                    this.grossScope = grossScope;
                }

                public int getFilmNumOfScope() {
                    return filmNumOfScope;
                }

                public void setFilmNumOfScope(int filmNumOfScope) {
                    this.filmNumOfScope = filmNumOfScope;
                }

                public List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> getMovieList() {
                    return movieList;
                }

                public void setMovieList(List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movieList) {
                    this.movieList = movieList;
                }

                public void setNumberOfFilm(int numberOfFilm) {
                    this.numberOfFilm = numberOfFilm;
                }

                public int getNumberOfFilm() {
                    return numberOfFilm;
                }
            }

            /**
             * Carries En-suffixed scope fields and no numberOfFilm field. Its movieList holds
             * whole HistoryMovieDataBean objects, not the MovieListBean entries used by
             * SpreadDataBean, so a list taken from one spread type cannot be passed to the other's
             * setter.
             */
            public class SpreadDataEnBean {
                private int grossScopeEnId;
                private String grossScopeEn;
                private int filmNumOfScopeEn;
                private List<HistoryMovieDataBean> movieList;

                public int getGrossScopeEnId() {
                    return grossScopeEnId;
                }

                public void setGrossScopeEnId(int grossScopeEnId) {
                    this.grossScopeEnId = grossScopeEnId;
                }

                public String getGrossScopeEn() {
                    return grossScopeEn;
                }

                public void setGrossScopeEn(String grossScopeEn) {
                    this.grossScopeEn = grossScopeEn;
                }

                public int getFilmNumOfScopeEn() {
                    return filmNumOfScopeEn;
                }

                public void setFilmNumOfScopeEn(int filmNumOfScopeEn) {
                    this.filmNumOfScopeEn = filmNumOfScopeEn;
                }

                public List<HistoryMovieDataBean> getMovieList() {
                    return movieList;
                }

                public void setMovieList(List<HistoryMovieDataBean> movieList) {
                    this.movieList = movieList;
                }
            }
        }
    }

}
