/*
 * Carries the ids and agent rank for a confirmed-call event. AnalysisTool.trackConfirmCall copies
 * each getter into the confirm_call event properties, together with position, source and referer
 * taken from the parent class.
 */
package com.framework.component.analysis;

public class TrackAnalyBean extends BaseTrackBean {
    private String agentId;
    private String houseSellId;
    private String houseRentId;
    private String propertyId;
    /**
     * Sent under the key propertyid_xf, while number goes out unchanged under the key number.
     */
    private String propertyIdXF;
    private String number;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getHouseSellId() {
        return houseSellId;
    }

    public void setHouseSellId(String houseSellId) {
        this.houseSellId = houseSellId;
    }

    public String getHouseRentId() {
        return houseRentId;
    }

    public void setHouseRentId(String houseRentId) {
        this.houseRentId = houseRentId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyIdXF() {
        return propertyIdXF;
    }

    public void setPropertyIdXF(String propertyIdXF) {
        this.propertyIdXF = propertyIdXF;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
