/*
 * Holds the detail of one movie as plain fields with getter and setter pairs, and inherits
 * whatever BaseResponse declares. No method here computes, checks or converts anything: each
 * getter returns its stored field and each setter overwrites it. Values therefore come only from
 * the code that fills the object. Most text is stored as a Cn/En pair, and each gross amount is
 * stored as a raw number beside a Show string. Four nested static classes model the cast block,
 * the summary rows, the company groups and the crew groups, and each group class holds a title
 * pair and its own items list.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Fields that are never set keep Java defaults: null for strings, lists and cast, 0 for every int
 * and long, and false for the three flags. Readers must treat those defaults as possible values,
 * because the class never records whether a field was actually filled.
 */
public class MovieDetailBean extends BaseResponse{

    /**
     * Backing field for two accessor pairs, isNew/setNew and isIsNew/setIsNew. The same holds for
     * isAnalysis and isGross below, so each flag can be written through either setter and read
     * through either getter.
     */
    private boolean isNew;
    private boolean isAnalysis;
    private boolean isGross;
    /**
     * These three cinema-user values are kept as strings and are never parsed here. Any numeric
     * use must convert them first and cope with null or non-numeric text.
     */
    private String cinemaUserRating;
    private String cinemaUserBoxEstimate;
    private String cinemaUserBoxEstimateRate;
    /**
     * An int id that reads as 0 when unset, so 0 cannot be told apart from a missing id.
     */
    private int movieId;
    private String backImage;
    private String image;
    private String video;
    /**
     * From here on, most text fields come in Cn/En pairs that are set independently. Nothing keeps
     * the two in step, so one side may be null while the other is filled.
     */
    private String titleCn;
    private String titleEn;
    private String aliasCn;
    private String aliasEn;
    /**
     * The year is held as a String, not a number, so comparing or sorting years needs the caller
     * to parse it.
     */
    private String year;
    private String languageCn;
    private String languageEn;
    /**
     * mtrend and its two companion ints default to 0, so a stored 0 looks the same as a value that
     * was never set.
     */
    private int mtrend;
    private int mtrendChange;
    private int mtrendChangeType;

    private String rating;
    private String mpaaRating;
    private String originRating;
    /**
     * runtime is a number, while runtimeCn and runtimeEn are separate strings. setRuntime does not
     * touch the strings and their setters do not touch the number, so the three can disagree
     * unless all are filled together.
     */
    private int runtime;
    private String runtimeCn;
    private String runtimeEn;
    private String releaseRegionsCn;
    private String releaseRegionsEn;
    /**
     * An int that defaults to 0 when the payload gives no value, with no range check on what is
     * stored.
     */
    private int releaseDatePrecision;
    private String locationNameCn;
    private String locationNameEn;
    private String releaseDateCn;
    private String releaseDateEn;
    private String releaseShowCn;
    private String releaseShowEn;
    private String typeCn;
    private String typeEn;
    private String versionCn;
    private String versionEn;
    private String plotSummaryCn;
    private String plotSummaryEn;

    /**
     * A single cast block rather than a list, unlike companies and crew. It stays null until
     * setCast is called.
     */
    private CastBean cast;
    /**
     * Summary rows in both languages. The list is stored and returned by reference, so a change
     * made through the caller's list or through getMovieSummary is seen by both.
     */
    private List<MovieSummaryBean> movieSummary;

    private String releaseDetailsCn;
    private String releaseDetailsEn;
    private String filmingBeginDateCn;
    private String filmingEndDateCn;
    private String filmingBeginDateEn;
    private String filmingEndDateEn;
    private String productionBeginDateCn;
    private String productionEndDateCn;
    private String productionBeginDateEn;
    private String productionEndDateEn;
    private String colorCn;
    private String colorEn;
    private String budgetCn;
    private String budgetEn;

    /**
     * Each gross figure has a raw number plus Show strings, and no setter derives the Show text
     * from the number. Both must be set for them to agree. All RMB figures and worldGrossUsd are
     * long. The other USD figures are int, which caps them at 2,147,483,647.
     */
    private long chinaGrossRmb;
    private int chinaGrossUsd;
    private String chinaGrossRmbShow;
    private String chinaGrossUsdShow;
    private int usaGrossUsd;
    private String usaGrossUsdShow;
    private long worldGrossUsd;
    private String worldGrossUsdShow;
    private long openingDayGrossRmb;
    private int openingDayGrossUsd;
    private String openingDayGrossRmbShow;
    private String openingDayGrossUsdShow;
    private long openingWeekGrossRmb;
    private int openingWeekGrossUsd;
    private String openingWeekGrossRmbShow;
    private String openingWeekGrossUsdShow;
    private long openingWeekendGrossRmb;
    private int openingWeekendGrossUsd;
    private String openingWeekendGrossRmbShow;
    private String openingWeekendGrossUsdShow;
    private long limitedReleaseGrossRmb;
    private int limitedReleaseGrossUsd;
    private String limitedReleaseGrossRmbShow;
    private String limitedReleaseGrossUsdShow;

    /**
     * Groups of companies and crew members, each group with a title pair and its own items. Both
     * lists are null until set.
     */
    private List<CompaniesBean> companies;
    private List<CrewBean> crew;

    /**
     * Reads the same field as isIsNew, so the two getters always return the same value.
     */
    public boolean isNew() {
        return isNew;
    }

    /**
     * Overwrites the same field that setIsNew writes, so whichever of the two runs last decides
     * what both getters return.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Shares its field with isIsAnalysis, so both getters always agree.
     */
    public boolean isAnalysis() {
        return isAnalysis;
    }

    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    /**
     * Shares its field with isIsGross, so both getters always agree.
     */
    public boolean isGross() {
        return isGross;
    }

    public void setGross(boolean gross) {
        isGross = gross;
    }

    /**
     * Returns the raw string as stored, or null if it was never set.
     */
    public String getCinemaUserRating() {
        return cinemaUserRating;
    }

    public void setCinemaUserRating(String cinemaUserRating) {
        this.cinemaUserRating = cinemaUserRating;
    }

    public String getCinemaUserBoxEstimate() {
        return cinemaUserBoxEstimate;
    }

    public void setCinemaUserBoxEstimate(String cinemaUserBoxEstimate) {
        this.cinemaUserBoxEstimate = cinemaUserBoxEstimate;
    }

    public String getCinemaUserBoxEstimateRate() {
        return cinemaUserBoxEstimateRate;
    }

    public void setCinemaUserBoxEstimateRate(String cinemaUserBoxEstimateRate) {
        this.cinemaUserBoxEstimateRate = cinemaUserBoxEstimateRate;
    }

    /**
     * Returns 0 if setMovieId was never called.
     */
    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTitleCn() {
        return titleCn;
    }

    public void setTitleCn(String titleCn) {
        this.titleCn = titleCn;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getAliasCn() {
        return aliasCn;
    }

    public void setAliasCn(String aliasCn) {
        this.aliasCn = aliasCn;
    }

    public String getAliasEn() {
        return aliasEn;
    }

    public void setAliasEn(String aliasEn) {
        this.aliasEn = aliasEn;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLanguageCn() {
        return languageCn;
    }

    public void setLanguageCn(String languageCn) {
        this.languageCn = languageCn;
    }

    public String getLanguageEn() {
        return languageEn;
    }

    public void setLanguageEn(String languageEn) {
        this.languageEn = languageEn;
    }

    /**
     * Returns 0 when unset, the same value as an explicit 0.
     */
    public int getMtrend() {
        return mtrend;
    }

    public void setMtrend(int mtrend) {
        this.mtrend = mtrend;
    }

    public int getMtrendChange() {
        return mtrendChange;
    }

    public void setMtrendChange(int mtrendChange) {
        this.mtrendChange = mtrendChange;
    }

    public int getMtrendChangeType() {
        return mtrendChangeType;
    }

    public void setMtrendChangeType(int mtrendChangeType) {
        this.mtrendChangeType = mtrendChangeType;
    }

    /**
     * Second getter for the isNew field. For example, setNew(true) followed by setIsNew(false)
     * leaves both isNew() and isIsNew() returning false.
     */
    public boolean isIsNew() {
        return isNew;
    }

    /**
     * Writes the field shared with setNew, so it replaces any value set there.
     */
    public void setIsNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Returns the isAnalysis field, so the result matches isAnalysis() in every case.
     */
    public boolean isIsAnalysis() {
        return isAnalysis;
    }

    /**
     * Replaces any value stored through setAnalysis, since both setters assign one field.
     */
    public void setIsAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    /**
     * Returns the isGross field, so the result matches isGross() in every case.
     */
    public boolean isIsGross() {
        return isGross;
    }

    /**
     * Replaces any value stored through setGross, since both setters assign one field.
     */
    public void setIsGross(boolean gross) {
        isGross = gross;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getMpaaRating() {
        return mpaaRating;
    }

    public void setMpaaRating(String mpaaRating) {
        this.mpaaRating = mpaaRating;
    }

    public String getOriginRating() {
        return originRating;
    }

    public void setOriginRating(String originRating) {
        this.originRating = originRating;
    }

    /**
     * Returns the numeric runtime only. The display strings come from getRuntimeCn and
     * getRuntimeEn, and they are not rebuilt from this value.
     */
    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public String getRuntimeCn() {
        return runtimeCn;
    }

    public void setRuntimeCn(String runtimeCn) {
        this.runtimeCn = runtimeCn;
    }

    public String getRuntimeEn() {
        return runtimeEn;
    }

    public void setRuntimeEn(String runtimeEn) {
        this.runtimeEn = runtimeEn;
    }

    public String getReleaseRegionsCn() {
        return releaseRegionsCn;
    }

    public void setReleaseRegionsCn(String releaseRegionsCn) {
        this.releaseRegionsCn = releaseRegionsCn;
    }

    public String getReleaseRegionsEn() {
        return releaseRegionsEn;
    }

    public void setReleaseRegionsEn(String releaseRegionsEn) {
        this.releaseRegionsEn = releaseRegionsEn;
    }

    /**
     * Returns the stored int unchanged, and 0 when it was never set.
     */
    public int getReleaseDatePrecision() {
        return releaseDatePrecision;
    }

    public void setReleaseDatePrecision(int releaseDatePrecision) {
        this.releaseDatePrecision = releaseDatePrecision;
    }

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public void setLocationNameCn(String locationNameCn) {
        this.locationNameCn = locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public String getReleaseDateCn() {
        return releaseDateCn;
    }

    public void setReleaseDateCn(String releaseDateCn) {
        this.releaseDateCn = releaseDateCn;
    }

    public String getReleaseDateEn() {
        return releaseDateEn;
    }

    public void setReleaseDateEn(String releaseDateEn) {
        this.releaseDateEn = releaseDateEn;
    }

    public String getReleaseShowCn() {
        return releaseShowCn;
    }

    public void setReleaseShowCn(String releaseShowCn) {
        this.releaseShowCn = releaseShowCn;
    }

    public String getReleaseShowEn() {
        return releaseShowEn;
    }

    public void setReleaseShowEn(String releaseShowEn) {
        this.releaseShowEn = releaseShowEn;
    }

    /**
     * Release details sit apart from the release date and region pairs above, and each is filled
     * independently.
     */
    public String getReleaseDetailsCn() {
        return releaseDetailsCn;
    }

    public void setReleaseDetailsCn(String releaseDetailsCn) {
        this.releaseDetailsCn = releaseDetailsCn;
    }

    public String getReleaseDetailsEn() {
        return releaseDetailsEn;
    }

    public void setReleaseDetailsEn(String releaseDetailsEn) {
        this.releaseDetailsEn = releaseDetailsEn;
    }

    /**
     * The filming and production begin and end dates are kept as separate strings. Nothing orders
     * or validates them, so an end date is not checked against its begin date.
     */
    public String getFilmingBeginDateCn() {
        return filmingBeginDateCn;
    }

    public void setFilmingBeginDateCn(String filmingBeginDateCn) {
        this.filmingBeginDateCn = filmingBeginDateCn;
    }

    public String getFilmingEndDateCn() {
        return filmingEndDateCn;
    }

    public void setFilmingEndDateCn(String filmingEndDateCn) {
        this.filmingEndDateCn = filmingEndDateCn;
    }

    public String getFilmingBeginDateEn() {
        return filmingBeginDateEn;
    }

    public void setFilmingBeginDateEn(String filmingBeginDateEn) {
        this.filmingBeginDateEn = filmingBeginDateEn;
    }

    public String getFilmingEndDateEn() {
        return filmingEndDateEn;
    }

    public void setFilmingEndDateEn(String filmingEndDateEn) {
        this.filmingEndDateEn = filmingEndDateEn;
    }

    public String getProductionBeginDateCn() {
        return productionBeginDateCn;
    }

    public void setProductionBeginDateCn(String productionBeginDateCn) {
        this.productionBeginDateCn = productionBeginDateCn;
    }

    public String getProductionEndDateCn() {
        return productionEndDateCn;
    }

    public void setProductionEndDateCn(String productionEndDateCn) {
        this.productionEndDateCn = productionEndDateCn;
    }

    public String getProductionBeginDateEn() {
        return productionBeginDateEn;
    }

    public void setProductionBeginDateEn(String productionBeginDateEn) {
        this.productionBeginDateEn = productionBeginDateEn;
    }

    public String getProductionEndDateEn() {
        return productionEndDateEn;
    }

    public void setProductionEndDateEn(String productionEndDateEn) {
        this.productionEndDateEn = productionEndDateEn;
    }

    public String getColorCn() {
        return colorCn;
    }

    public void setColorCn(String colorCn) {
        this.colorCn = colorCn;
    }

    public String getColorEn() {
        return colorEn;
    }

    public void setColorEn(String colorEn) {
        this.colorEn = colorEn;
    }

    /**
     * The budget is text in both languages, and no numeric budget field exists here to keep it in
     * step with.
     */
    public String getBudgetCn() {
        return budgetCn;
    }

    public void setBudgetCn(String budgetCn) {
        this.budgetCn = budgetCn;
    }

    public String getBudgetEn() {
        return budgetEn;
    }

    public void setBudgetEn(String budgetEn) {
        this.budgetEn = budgetEn;
    }

    /**
     * Raw RMB total as a long. Its formatted text lives in chinaGrossRmbShow and is not produced
     * from this value.
     */
    public long getChinaGrossRmb() {
        return chinaGrossRmb;
    }

    public void setChinaGrossRmb(long chinaGrossRmb) {
        this.chinaGrossRmb = chinaGrossRmb;
    }

    /**
     * Because this returns an int, setChinaGrossUsd accepts at most Integer.MAX_VALUE. A larger
     * long would have to be narrowed by the caller before it can be stored.
     */
    public int getChinaGrossUsd() {
        return chinaGrossUsd;
    }

    public void setChinaGrossUsd(int chinaGrossUsd) {
        this.chinaGrossUsd = chinaGrossUsd;
    }

    public String getChinaGrossRmbShow() {
        return chinaGrossRmbShow;
    }

    public void setChinaGrossRmbShow(String chinaGrossRmbShow) {
        this.chinaGrossRmbShow = chinaGrossRmbShow;
    }

    public String getChinaGrossUsdShow() {
        return chinaGrossUsdShow;
    }

    public void setChinaGrossUsdShow(String chinaGrossUsdShow) {
        this.chinaGrossUsdShow = chinaGrossUsdShow;
    }

    /**
     * Also held as an int, so it is limited to the same int range as chinaGrossUsd.
     */
    public int getUsaGrossUsd() {
        return usaGrossUsd;
    }

    public void setUsaGrossUsd(int usaGrossUsd) {
        this.usaGrossUsd = usaGrossUsd;
    }

    public String getUsaGrossUsdShow() {
        return usaGrossUsdShow;
    }

    public void setUsaGrossUsdShow(String usaGrossUsdShow) {
        this.usaGrossUsdShow = usaGrossUsdShow;
    }

    /**
     * Unlike the other USD figures, the world total is a long, so it is not limited to the int
     * range.
     */
    public long getWorldGrossUsd() {
        return worldGrossUsd;
    }

    public void setWorldGrossUsd(long worldGrossUsd) {
        this.worldGrossUsd = worldGrossUsd;
    }

    public String getWorldGrossUsdShow() {
        return worldGrossUsdShow;
    }

    public void setWorldGrossUsdShow(String worldGrossUsdShow) {
        this.worldGrossUsdShow = worldGrossUsdShow;
    }

    /**
     * Opening-day, opening-week, opening-weekend and limited-release figures all follow one
     * pattern: a long RMB value, an int USD value, and two Show strings filled separately.
     */
    public long getOpeningDayGrossRmb() {
        return openingDayGrossRmb;
    }

    public void setOpeningDayGrossRmb(long openingDayGrossRmb) {
        this.openingDayGrossRmb = openingDayGrossRmb;
    }

    /**
     * An int, so it is limited to Integer.MAX_VALUE like the other non-world USD figures.
     */
    public int getOpeningDayGrossUsd() {
        return openingDayGrossUsd;
    }

    public void setOpeningDayGrossUsd(int openingDayGrossUsd) {
        this.openingDayGrossUsd = openingDayGrossUsd;
    }

    public String getOpeningDayGrossRmbShow() {
        return openingDayGrossRmbShow;
    }

    public void setOpeningDayGrossRmbShow(String openingDayGrossRmbShow) {
        this.openingDayGrossRmbShow = openingDayGrossRmbShow;
    }

    public String getOpeningDayGrossUsdShow() {
        return openingDayGrossUsdShow;
    }

    public void setOpeningDayGrossUsdShow(String openingDayGrossUsdShow) {
        this.openingDayGrossUsdShow = openingDayGrossUsdShow;
    }

    /**
     * The long RMB value for the opening week, with no link to openingWeekGrossRmbShow.
     */
    public long getOpeningWeekGrossRmb() {
        return openingWeekGrossRmb;
    }

    public void setOpeningWeekGrossRmb(long openingWeekGrossRmb) {
        this.openingWeekGrossRmb = openingWeekGrossRmb;
    }

    public int getOpeningWeekGrossUsd() {
        return openingWeekGrossUsd;
    }

    public void setOpeningWeekGrossUsd(int openingWeekGrossUsd) {
        this.openingWeekGrossUsd = openingWeekGrossUsd;
    }

    public String getOpeningWeekGrossRmbShow() {
        return openingWeekGrossRmbShow;
    }

    public void setOpeningWeekGrossRmbShow(String openingWeekGrossRmbShow) {
        this.openingWeekGrossRmbShow = openingWeekGrossRmbShow;
    }

    public String getOpeningWeekGrossUsdShow() {
        return openingWeekGrossUsdShow;
    }

    public void setOpeningWeekGrossUsdShow(String openingWeekGrossUsdShow) {
        this.openingWeekGrossUsdShow = openingWeekGrossUsdShow;
    }

    /**
     * The long RMB value for the opening weekend. It defaults to 0, the same as a real zero
     * figure.
     */
    public long getOpeningWeekendGrossRmb() {
        return openingWeekendGrossRmb;
    }

    public void setOpeningWeekendGrossRmb(long openingWeekendGrossRmb) {
        this.openingWeekendGrossRmb = openingWeekendGrossRmb;
    }

    public int getOpeningWeekendGrossUsd() {
        return openingWeekendGrossUsd;
    }

    public void setOpeningWeekendGrossUsd(int openingWeekendGrossUsd) {
        this.openingWeekendGrossUsd = openingWeekendGrossUsd;
    }

    public String getOpeningWeekendGrossRmbShow() {
        return openingWeekendGrossRmbShow;
    }

    public void setOpeningWeekendGrossRmbShow(String openingWeekendGrossRmbShow) {
        this.openingWeekendGrossRmbShow = openingWeekendGrossRmbShow;
    }

    public String getOpeningWeekendGrossUsdShow() {
        return openingWeekendGrossUsdShow;
    }

    public void setOpeningWeekendGrossUsdShow(String openingWeekendGrossUsdShow) {
        this.openingWeekendGrossUsdShow = openingWeekendGrossUsdShow;
    }

    /**
     * The long RMB value for the limited release. A 0 may mean either a zero figure or one that
     * was never set.
     */
    public long getLimitedReleaseGrossRmb() {
        return limitedReleaseGrossRmb;
    }

    public void setLimitedReleaseGrossRmb(long limitedReleaseGrossRmb) {
        this.limitedReleaseGrossRmb = limitedReleaseGrossRmb;
    }

    public int getLimitedReleaseGrossUsd() {
        return limitedReleaseGrossUsd;
    }

    public void setLimitedReleaseGrossUsd(int limitedReleaseGrossUsd) {
        this.limitedReleaseGrossUsd = limitedReleaseGrossUsd;
    }

    public String getLimitedReleaseGrossRmbShow() {
        return limitedReleaseGrossRmbShow;
    }

    public void setLimitedReleaseGrossRmbShow(String limitedReleaseGrossRmbShow) {
        this.limitedReleaseGrossRmbShow = limitedReleaseGrossRmbShow;
    }

    /**
     * A formatted string set independently of limitedReleaseGrossUsd, so the two can differ.
     */
    public String getLimitedReleaseGrossUsdShow() {
        return limitedReleaseGrossUsdShow;
    }

    public void setLimitedReleaseGrossUsdShow(String limitedReleaseGrossUsdShow) {
        this.limitedReleaseGrossUsdShow = limitedReleaseGrossUsdShow;
    }

    public String getTypeCn() {
        return typeCn;
    }

    public void setTypeCn(String typeCn) {
        this.typeCn = typeCn;
    }

    public String getTypeEn() {
        return typeEn;
    }

    public void setTypeEn(String typeEn) {
        this.typeEn = typeEn;
    }

    public String getVersionCn() {
        return versionCn;
    }

    public void setVersionCn(String versionCn) {
        this.versionCn = versionCn;
    }

    public String getVersionEn() {
        return versionEn;
    }

    public void setVersionEn(String versionEn) {
        this.versionEn = versionEn;
    }

    public String getPlotSummaryCn() {
        return plotSummaryCn;
    }

    public void setPlotSummaryCn(String plotSummaryCn) {
        this.plotSummaryCn = plotSummaryCn;
    }

    public String getPlotSummaryEn() {
        return plotSummaryEn;
    }

    public void setPlotSummaryEn(String plotSummaryEn) {
        this.plotSummaryEn = plotSummaryEn;
    }

    /**
     * Returns the stored CastBean itself, not a copy, so edits to its items list show through this
     * bean. It returns null if the cast was never set.
     */
    public CastBean getCast() {
        return cast;
    }

    /**
     * Keeps the given reference, so the caller and this bean share one CastBean afterwards.
     */
    public void setCast(CastBean cast) {
        this.cast = cast;
    }

    public List<MovieSummaryBean> getMovieSummary() {
        return movieSummary;
    }

    /**
     * Stores the caller's list rather than a copy, so later changes to that list are visible here.
     */
    public void setMovieSummary(List<MovieSummaryBean> movieSummary) {
        this.movieSummary = movieSummary;
    }

    /**
     * Returns the stored list itself, or null. Adding to it changes this bean's companies.
     */
    public List<CompaniesBean> getCompanies() {
        return companies;
    }

    public void setCompanies(List<CompaniesBean> companies) {
        this.companies = companies;
    }

    /**
     * Returns the stored list itself, or null. Adding to it changes this bean's crew.
     */
    public List<CrewBean> getCrew() {
        return crew;
    }

    public void setCrew(List<CrewBean> crew) {
        this.crew = crew;
    }

    /**
     * A titled cast block plus its people. Inside this class, ItemsBean resolves to
     * CastBean.ItemsBean, not to the classes of the same name in CompaniesBean and CrewBean. Code
     * outside must qualify it, as in MovieDetailBean.CastBean.ItemsBean.
     */
    public static class CastBean {
        private String titleCn;
        private String titleEn;
        private List<ItemsBean> items;

        public String getTitleCn() {
            return titleCn;
        }

        public void setTitleCn(String titleCn) {
            this.titleCn = titleCn;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        /**
         * Returns the stored list of CastBean.ItemsBean entries by reference, or null if none was
         * set.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One cast entry: a person id, names and image, role text and role image, and a linked
         * movie id with its two names. The ints default to 0 and the strings to null.
         */
        public static class ItemsBean {
            private int personId;
            private String nameCn;
            private String nameEn;
            private String image;
            private String roleCn;
            private String roleEn;
            private String roleImage;
            /**
             * The accessors getKonwnForMovieId and setKonwnForMovieId use this exact spelling,
             * while the two name fields below use knownFor. Any code that looks these up by name
             * must use each spelling as written.
             */
            private int konwnForMovieId;
            private String knownForMovieNameCn;
            private String knownForMovieNameEn;

            /**
             * Returns 0 when unset, so a missing person id looks like id 0.
             */
            public int getPersonId() {
                return personId;
            }

            public void setPersonId(int personId) {
                this.personId = personId;
            }

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }

            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getRoleCn() {
                return roleCn;
            }

            public void setRoleCn(String roleCn) {
                this.roleCn = roleCn;
            }

            public String getRoleEn() {
                return roleEn;
            }

            public void setRoleEn(String roleEn) {
                this.roleEn = roleEn;
            }

            /**
             * The role image is stored separately from the person image above, and either may be
             * null on its own.
             */
            public String getRoleImage() {
                return roleImage;
            }

            public void setRoleImage(String roleImage) {
                this.roleImage = roleImage;
            }

            public int getKonwnForMovieId() {
                return konwnForMovieId;
            }

            public void setKonwnForMovieId(int konwnForMovieId) {
                this.konwnForMovieId = konwnForMovieId;
            }

            /**
             * The names are kept independently of the id field above, so a name can be present
             * while the id reads 0.
             */
            public String getKnownForMovieNameCn() {
                return knownForMovieNameCn;
            }

            public void setKnownForMovieNameCn(String knownForMovieNameCn) {
                this.knownForMovieNameCn = knownForMovieNameCn;
            }

            public String getKnownForMovieNameEn() {
                return knownForMovieNameEn;
            }

            public void setKnownForMovieNameEn(String knownForMovieNameEn) {
                this.knownForMovieNameEn = knownForMovieNameEn;
            }
        }
    }

    /**
     * One labelled row, where keyCn and keyEn label valueCn and valueEn. The four strings are
     * independent and any of them may be null.
     */
    public static class MovieSummaryBean {
        private String keyCn;
        private String keyEn;
        private String valueCn;
        private String valueEn;

        public String getKeyCn() {
            return keyCn;
        }

        public void setKeyCn(String keyCn) {
            this.keyCn = keyCn;
        }

        public String getKeyEn() {
            return keyEn;
        }

        public void setKeyEn(String keyEn) {
            this.keyEn = keyEn;
        }

        /**
         * Returns the Cn value only. A row with just an En value returns null here.
         */
        public String getValueCn() {
            return valueCn;
        }

        public void setValueCn(String valueCn) {
            this.valueCn = valueCn;
        }

        public String getValueEn() {
            return valueEn;
        }

        public void setValueEn(String valueEn) {
            this.valueEn = valueEn;
        }
    }

    /**
     * A titled group of companies with the same title-plus-items shape as CastBean and CrewBean.
     * Its ItemsBean carries company data instead of person data.
     */
    public static class CompaniesBean {
        private String titleCn;
        private String titleEn;
        private List<ItemsBean> items;

        public String getTitleCn() {
            return titleCn;
        }

        public void setTitleCn(String titleCn) {
            this.titleCn = titleCn;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        /**
         * Returns the stored list of CompaniesBean.ItemsBean entries by reference, or null.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One company entry: an id, plus a name, location and note, each stored as a Cn/En pair.
         */
        public static class ItemsBean {
            private int companyId;
            private String nameCn;
            private String nameEn;
            private String locationCn;
            private String locationEn;
            private String noteCn;
            private String noteEn;

            /**
             * Returns 0 when unset, so a missing company id looks the same as id 0.
             */
            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }

            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public String getLocationCn() {
                return locationCn;
            }

            public void setLocationCn(String locationCn) {
                this.locationCn = locationCn;
            }

            public String getLocationEn() {
                return locationEn;
            }

            public void setLocationEn(String locationEn) {
                this.locationEn = locationEn;
            }

            /**
             * The note is free text with no fixed format enforced here, and it may be null in
             * either language.
             */
            public String getNoteCn() {
                return noteCn;
            }

            public void setNoteCn(String noteCn) {
                this.noteCn = noteCn;
            }

            public String getNoteEn() {
                return noteEn;
            }

            public void setNoteEn(String noteEn) {
                this.noteEn = noteEn;
            }
        }
    }

    /**
     * A titled group of crew members. Its ItemsBean is a separate class from the cast and company
     * items.
     */
    public static class CrewBean {
        private String titleCn;
        private String titleEn;
        private List<ItemsBean> items;

        public String getTitleCn() {
            return titleCn;
        }

        public void setTitleCn(String titleCn) {
            this.titleCn = titleCn;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        /**
         * Returns the stored list of CrewBean.ItemsBean entries by reference, or null.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * A smaller entry than CastBean.ItemsBean: a person id, names and image only, with no role
         * or linked-movie fields. The two classes share no supertype besides Object, so one cannot
         * be passed where the other is expected.
         */
        public static class ItemsBean {
            private int personId;
            private String nameCn;
            private String nameEn;
            private String image;

            /**
             * Returns 0 when unset, like the other id fields in this file.
             */
            public int getPersonId() {
                return personId;
            }

            public void setPersonId(int personId) {
                this.personId = personId;
            }

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }

            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            /**
             * Returns the stored image string as given, or null. No default or fallback image is
             * substituted here.
             */
            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
