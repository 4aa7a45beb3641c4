package com.bean.proprietor;

import java.io.Serializable;

/**
 * Holds reservation data for one house: an optional photographer appointment, flags for
 * photographer existence, photo and video preview, and submission permission, plus an intro URL
 * and an appointment status code. Three constants name the status values 1, 2 and 3.
 */
public class ReserveBean implements Serializable {

    private AppointmentBean appointment;//摄影师预约信息
    private boolean isPhotographerExist;//后台是否添加了摄影师
    private boolean photo;//小区是否有专辑支持图片预览
    private boolean video;//小区是否有实景支持视频预览
    private String introUrl;//H5地址
    private boolean allowed;//管家是否可以提交预约

    /**
     * NOT_SURVEY, SURVEYING and SURVEYED are the named status values. appointmentStatus is a plain
     * int, so nothing here limits it to these three numbers.
     */
    public static final int NOT_SURVEY = 1;//未提交摄影师预约
    public static final int SURVEYING = 2;//已提交摄影师预约,还未被摄影师勾选
    public static final int SURVEYED = 3;//已被摄影师勾选预约

    /**
     * The status defaults to 0 until it is set, and 0 matches none of the three constants.
     */
    private int appointmentStatus;

    public AppointmentBean getAppointment() {
        return appointment;
    }

    public void setAppointment(AppointmentBean appointment) {
        this.appointment = appointment;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }

    /**
     * The boolean getter and setter drop the "is" prefix of the isPhotographerExist field, in the
     * same way as the other flags.
     */
    public boolean isPhotographerExist() {
        return isPhotographerExist;
    }

    public void setPhotographerExist(boolean photographerExist) {
        isPhotographerExist = photographerExist;
    }

    public boolean isPhoto() {
        return photo;
    }

    public void setPhoto(boolean photo) {
        this.photo = photo;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }
}
