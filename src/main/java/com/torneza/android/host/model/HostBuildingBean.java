/*
 * Serializable data holder for one building record, with string fields, the int is_zero_unit and a
 * nested BuildTypeBean holding two title strings; HostBuildingResponse carries a ListBean of
 * these.
 */
package com.torneza.android.host.model;

import java.io.Serializable;

public class HostBuildingBean implements Serializable {

    private static final long serialVersionUID = -8147901539842585267L;
    
    public String building_name;
    public String building_id;
    public BuildTypeBean build_type;
    public String build_year;
    public int is_zero_unit;
    public String unit_id;
    
    /**
     * Serializable too, so a HostBuildingBean can be serialized together with its build_type.
     */
    public static class BuildTypeBean implements Serializable {

        private static final long serialVersionUID = 8441993448542455448L;
        
        public String en_title;
        public String ch_title;
    }
}
