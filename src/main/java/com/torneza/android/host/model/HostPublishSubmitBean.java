package com.torneza.android.host.model;

public class HostPublishSubmitBean implements java.io.Serializable {
    public java.lang.String yezhu_publish_id;

}
