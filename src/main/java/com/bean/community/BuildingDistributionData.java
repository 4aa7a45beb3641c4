/*
 * Public-field data for a building distribution image: its size, name, detail link and two
 * positioned flags.
 */
package com.bean.community;

public class BuildingDistributionData {

    public long resblockId;
    public String imageUrl;
    public int width;
    public int height;
    public String name;
    public String detailUrl;
    public Flag mainFlag;
    public Flag assisFlag;
}
