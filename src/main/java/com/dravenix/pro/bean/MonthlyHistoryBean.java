/*
 * Models a multi-section statistics result as a tree of plain mutable beans that do little beyond
 * field access. The root holds seven sections. Four of them pair axis settings with a list of
 * per-genre items. The axis settings are a coordinate bean with gap and maxValue, which the gross
 * sections split into RMB and USD sub-beans carrying a unit label and unit value. Each genre item
 * holds bucket rows keyed by a duration or range string, often with preformatted display strings
 * alongside the numbers. No field is derived from another except by getPercentOfTotalGross, which
 * scales its stored value by 100, and unset fields stay null or zero.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every section starts null and callers must
 * null-check a section before reading its items. Getters hand back the stored section objects
 * themselves, so changing a returned section changes this bean as well.
 */
public class MonthlyHistoryBean {
    /**
     * Each section field is set on its own; setting one leaves the others untouched, and nothing
     * here requires all seven to be present.
     */
    private NumberOfFilmsBean numberOfFilms;
    private TotalGrossBean totalGross;
    private AvgGrossBean avgGross;
    private PercentOfTotalGrossBean percentOfTotalGross;
    private UserRatingSpreadBean userRatingSpread;
    private BoxofficeSpreadBean boxofficeSpread;
    /**
     * The nested movie-list type inside this section is also the element type of
     * BoxofficeSpreadBean.ItemsBean.SpreadDataBean.movieList. Movie entries taken from here can
     * therefore be placed in a gross-range row without conversion.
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
     * Distribution of films across gross ranges per genre. Unlike the duration-based sections it
     * carries two coordinate objects. Its CoordinateBean is a separate nested type holding only
     * gap and maxValue, so it cannot be passed where the AvgGrossBean, TotalGrossBean or
     * NumberOfFilmsBean coordinates are expected, even though the simple name matches.
     */
    public static class BoxofficeSpreadBean {
        private CoordinateBean spreadDataCoordinate;
        /**
         * Set independently of spreadDataCoordinate; nothing here copies one into the other, so
         * setting only one leaves the other null.
         */
        private CoordinateBean spreadDataEnCoordinate;

        /**
         * The setter keeps the caller's list object itself, not a copy, so later changes to that
         * list show through getItems.
         */
        private List<ItemsBean> items;

        public void setSpreadDataCoordinate(CoordinateBean spreadDataCoordinate) {
            this.spreadDataCoordinate = spreadDataCoordinate;
        }

        public void setSpreadDataEnCoordinate(CoordinateBean spreadDataEnCoordinate) {
            this.spreadDataEnCoordinate = spreadDataEnCoordinate;
        }

        public CoordinateBean getSpreadDataCoordinate() {
            return spreadDataCoordinate;
        }

        public CoordinateBean getSpreadDataEnCoordinate() {
            return spreadDataEnCoordinate;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One genre's entry: genreId is a primitive int and reads 0 until set, while both names
         * read null, and neither name string is derived from the other. This ItemsBean shares its
         * field names with the ItemsBean classes of the other sections but is a distinct type, so
         * moving data between sections means copying field by field.
         */
        public static class ItemsBean {

            private int genreId;
            private String genreName;
            private String genreNameEn;
            private List<SpreadDataBean> spreadData;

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

            public List<SpreadDataBean> getSpreadData() {
                return spreadData;
            }

            public void setSpreadData(List<SpreadDataBean> spreadData) {
                this.spreadData = spreadData;
            }

            /**
             * One gross range within a genre. filmNumOfScope is stored, not computed from
             * movieList, so nothing keeps the two in step. A row can hold filmNumOfScope 12 with a
             * ten-entry movieList, or a count with a null list, so code that needs them equal must
             * set both.
             */
            public static class SpreadDataBean {

                /**
                 * grossScopeId and grossScope are independent, so an id with a null label, or a
                 * label with the default id 0, is accepted.
                 */
                private int grossScopeId;
                private String grossScope;
                private int filmNumOfScope;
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
            }
        }

        /**
         * Axis settings for the gross-range section. Both values are longs defaulting to 0 and
         * nothing validates them. A caller that divides maxValue by gap, for example 500 by 100
         * giving 5 steps, must guard the default gap of 0 itself, since long division by zero
         * throws ArithmeticException.
         */
        public static class CoordinateBean {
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
    }

    /**
     * Rating-range distribution per genre; like PercentOfTotalGrossBean it carries no coordinate
     * object, only the per-genre list.
     */
    public static class UserRatingSpreadBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Same field layout as the other ItemsBean classes, but its rows are rate-range
         * SpreadDataBean objects rather than duration rows. Its spreadData list is therefore not
         * interchangeable with any durationData list or with the gross-range spreadData of
         * BoxofficeSpreadBean.
         */
        public static class ItemsBean {
            private int genreId;
            private String genreName;
            private String genreNameEn;
            private List<SpreadDataBean> spreadData;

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


            public List<SpreadDataBean> getSpreadData() {
                return spreadData;
            }

            public void setSpreadData(List<SpreadDataBean> spreadData) {
                this.spreadData = spreadData;
            }

            /**
             * One rating range within a genre, identified by rateScopeId with rateScope as its
             * label; both default to 0 and null when unset.
             */
            public static class SpreadDataBean {
                private int rateScopeId;
                private String rateScope;
                /**
                 * filmNumOfRate and numberOfFilm are two separate ints with no link in this class.
                 * Setting one leaves the other at its previous value, or 0 if never set, so
                 * whoever fills the row must set the one its reader expects.
                 */
                private int filmNumOfRate;
                private int numberOfFilm;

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

                public void setNumberOfFilm(int numberOfFilm) {
                    this.numberOfFilm = numberOfFilm;
                }

                public int getNumberOfFilm() {
                    return numberOfFilm;
                }
            }
        }
    }

    /**
     * Each genre's share of total gross per duration. Its rows hold the one getter in this class
     * tree that transforms its value rather than returning the field.
     */
    public static class PercentOfTotalGrossBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int genreId;
            private String genreName;
            private String genreNameEn;
            private List<DurationDataBean> durationData;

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

            public List<DurationDataBean> getDurationData() {
                return durationData;
            }

            public void setDurationData(List<DurationDataBean> durationData) {
                this.durationData = durationData;
            }

            /**
             * One duration bucket. duration and durationShow are separate strings, as are the
             * numeric share and percentOfTotalGrossShow. None is computed from another here, so
             * the display string must be made to match the number by whoever fills the row.
             */
            public static class DurationDataBean {
                private String duration;
                private String durationShow;
                /**
                 * Holds exactly what setPercentOfTotalGross received; the times-100 scaling
                 * happens only on read.
                 */
                private double percentOfTotalGross;
                private int numberOfFilm;
                private String percentOfTotalGrossShow;

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                /**
                 * Returns the stored value multiplied by 100, so a stored 0.125 reads back as
                 * 12.5. Because the setter does not divide,
                 * setPercentOfTotalGross(getPercentOfTotalGross()) multiplies again on every pass:
                 * 0.125 becomes a stored 12.5, which then reads as 1250. Double multiplication can
                 * also leave a small rounding error in the product, so compare or display it with
                 * rounding.
                 */
                public double getPercentOfTotalGross() {
                    return percentOfTotalGross * 100;
                }

                /**
                 * Stores the value unchanged; pass the unscaled figure, because the getter applies
                 * the factor of 100.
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
     * Average gross per genre and duration, with separate RMB and USD axis settings held in this
     * section's own CoordinateBean type.
     */
    public static class AvgGrossBean {
        private CoordinateBean coordinate;
        private List<ItemsBean> items;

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

        public static class ItemsBean {
            private int genreId;
            private String genreName;
            private String genreNameEn;
            private List<DurationDataBean> durationData;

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

            public List<DurationDataBean> getDurationData() {
                return durationData;
            }

            public void setDurationData(List<DurationDataBean> durationData) {
                this.durationData = durationData;
            }

            /**
             * One duration bucket of averages. Amounts are whole-number longs, so any fractional
             * part must be removed by the caller before setting. The RMB and USD figures and their
             * Show strings are four independent fields, with no currency conversion or formatting
             * between them.
             */
            public static class DurationDataBean {

                private String duration;
                private String durationShow;
                private long avgGrossRmb;
                private String avgGrossRmbShow;
                private long avgGrossUsd;
                private String avgGrossUsdShow;
                /**
                 * Stored alongside the averages but not used to compute them; nothing here checks
                 * that an average times numberOfFilm matches any total.
                 */
                private int numberOfFilm;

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

        /**
         * Holds one axis per currency, and either may be null. RmbCoordinateBean and
         * UsdCoordinateBean have the same four fields yet are distinct types. Both are also
         * distinct from the same-named classes inside TotalGrossBean.CoordinateBean, so code must
         * import or qualify the intended one.
         */
        public static class CoordinateBean {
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

            public static class UsdCoordinateBean {
                private long gap;
                private long maxValue;
                /**
                 * unitLabel and unitValue are set independently; nothing checks that the label
                 * describes the value, and unitValue reads 0 when unset.
                 */
                private String unitLabel;
                private long unitValue;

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
             * Same fields and defaults as UsdCoordinateBean; neither currency's axis values are
             * derived from the other's here.
             */
            public static class RmbCoordinateBean {
                private long gap;
                private long maxValue;
                private String unitLabel;
                private long unitValue;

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
    }

    /**
     * Total gross per genre and duration in RMB and USD. It has the same shape as AvgGrossBean,
     * but every nested type is its own class, so an AvgGrossBean item or coordinate cannot be
     * stored here.
     */
    public static class TotalGrossBean {
        private CoordinateBean coordinate;
        private List<ItemsBean> items;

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

        public static class ItemsBean {

            private int genreId;
            private String genreName;
            private String genreNameEn;
            private List<DurationDataBean> durationData;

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

            public List<DurationDataBean> getDurationData() {
                return durationData;
            }

            public void setDurationData(List<DurationDataBean> durationData) {
                this.durationData = durationData;
            }

            /**
             * One duration bucket of totals. grossRmb and grossUsd are longs, so totals beyond the
             * int range fit. Each has its own Show string, which is not regenerated when the
             * number changes.
             */
            public static class DurationDataBean {
                private String duration;
                private String durationShow;
                private long grossRmb;
                private String grossRmbShow;
                private long grossUsd;
                private String grossUsdShow;
                /**
                 * Independent of the matching duration row in NumberOfFilmsBean; nothing links the
                 * counts in the two sections.
                 */
                private int numberOfFilm;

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

        /**
         * rmbCoordinate is declared below its accessors, which is legal for instance fields and
         * changes nothing. Both axes start null.
         */
        public static class CoordinateBean {
            private UsdCoordinateBean usdCoordinate;

            public RmbCoordinateBean getRmbCoordinate() {
                return rmbCoordinate;
            }

            public void setRmbCoordinate(RmbCoordinateBean rmbCoordinate) {
                this.rmbCoordinate = rmbCoordinate;
            }

            private RmbCoordinateBean rmbCoordinate;

            public UsdCoordinateBean getUsdCoordinate() {
                return usdCoordinate;
            }

            public void setUsdCoordinate(UsdCoordinateBean usdCoordinate) {
                this.usdCoordinate = usdCoordinate;
            }

            public static class UsdCoordinateBean {
                private long gap;
                private long maxValue;
                private String unitLabel;
                private long unitValue;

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
             * Its fields are declared after the methods that use them. As instance fields without
             * initializers they behave exactly as if listed first, defaulting to 0 and null.
             */
            public static class RmbCoordinateBean {
                private long gap;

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

                private long maxValue;
                private long unitValue;
                private String unitLabel;
            }
        }
    }

    /**
     * Film counts per genre and duration, with a single axis of longs instead of the per-currency
     * axes of the gross sections.
     */
    public static class NumberOfFilmsBean {

        private CoordinateBean coordinate;
        private List<ItemsBean> items;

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

        public static class ItemsBean {

            private int genreId;
            private String genreName;
            private String genreNameEn;
            private List<DurationDataBean> durationData;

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

            public List<DurationDataBean> getDurationData() {
                return durationData;
            }

            public void setDurationData(List<DurationDataBean> durationData) {
                this.durationData = durationData;
            }

            /**
             * One duration bucket of counts. numberOfFilm is an int and numberOfFilmShow its
             * display string, and durationShow likewise pairs with duration. All four are set
             * separately, and none is formatted from another.
             */
            public static class DurationDataBean {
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

                private String duration;
                private String durationShow;
                private int numberOfFilm;
                private String numberOfFilmShow;

                public String getDurationShow() {
                    return durationShow;
                }

                public void setDurationShow(String durationShow) {
                    this.durationShow = durationShow;
                }
            }
        }

        /**
         * Axis for film counts: gap and maxValue are longs, although the counts they scale are
         * ints. Both default to 0 and are not validated, so a caller dividing by gap must handle
         * 0.
         */
        public static class CoordinateBean {
            private long gap;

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

            private long maxValue;
        }
    }
}
