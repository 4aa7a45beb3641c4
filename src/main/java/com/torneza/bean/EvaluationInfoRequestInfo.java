/*
 * Describes a house to evaluate. The room, hall and toilet counts and the floor are strings, while
 * build_finish_year and channel_id are ints and total_floor is a double, each defaulting to zero.
 */
package com.torneza.bean;

import java.io.Serializable;

public class EvaluationInfoRequestInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String area;
    public int build_finish_year;
    public String building_id;
    public String building_name;
    public String building_type;
    public int channel_id;
    public String community_id;
    public String floor;
    public String hall_count;
    public String orientation;
    public String room_count;
    public String tags;
    public String toilet_count;
    public double total_floor;
}
