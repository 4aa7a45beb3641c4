/*
 * Holds the status of one case: an id, a case status, an estate name, a URL, a user type, and two
 * parallel next-step groups, one for trade and one for loan. Each group has a name, a planned time
 * and a new flag. Only plain getters and setters are present, and nothing links the fields or
 * checks them.
 */
package com.framework.component.module.homepage.bean;

public class TransactionsStatusBean {

    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long id;
    /**
     * A boxed Integer, so it can be null when absent. Unboxing getCaseStatus() into an int at a
     * caller throws NullPointerException in that case.
     */
    private Integer caseStatus;
    private String showEstateName;
    private String nextTradeScheduleName;
    /**
     * Primitive long, so an unset time reads as 0 rather than null. The same holds for
     * nextLoanSchedulePlanTime, and both new flags read false when unset.
     */
    private long nextTradeSchedulePlanTime;
    private boolean nextTradeScheduleNew;
    private String nextLoanScheduleName;
    private long nextLoanSchedulePlanTime;
    private boolean nextLoanScheduleNew;
    private String url;

    private String userType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Integer getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(Integer caseStatus) {
        this.caseStatus = caseStatus;
    }

    public String getShowEstateName() {
        return showEstateName;
    }

    public void setShowEstateName(String showEstateName) {
        this.showEstateName = showEstateName;
    }

    public String getNextTradeScheduleName() {
        return nextTradeScheduleName;
    }

    public void setNextTradeScheduleName(String nextTradeScheduleName) {
        this.nextTradeScheduleName = nextTradeScheduleName;
    }

    public long getNextTradeSchedulePlanTime() {
        return nextTradeSchedulePlanTime;
    }

    public void setNextTradeSchedulePlanTime(long nextTradeSchedulePlanTime) {
        this.nextTradeSchedulePlanTime = nextTradeSchedulePlanTime;
    }

    public boolean isNextTradeScheduleNew() {
        return nextTradeScheduleNew;
    }

    public void setNextTradeScheduleNew(boolean nextTradeScheduleNew) {
        this.nextTradeScheduleNew = nextTradeScheduleNew;
    }

    public String getNextLoanScheduleName() {
        return nextLoanScheduleName;
    }

    public void setNextLoanScheduleName(String nextLoanScheduleName) {
        this.nextLoanScheduleName = nextLoanScheduleName;
    }

    public long getNextLoanSchedulePlanTime() {
        return nextLoanSchedulePlanTime;
    }

    public void setNextLoanSchedulePlanTime(long nextLoanSchedulePlanTime) {
        this.nextLoanSchedulePlanTime = nextLoanSchedulePlanTime;
    }

    public boolean isNextLoanScheduleNew() {
        return nextLoanScheduleNew;
    }

    public void setNextLoanScheduleNew(boolean nextLoanScheduleNew) {
        this.nextLoanScheduleNew = nextLoanScheduleNew;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
