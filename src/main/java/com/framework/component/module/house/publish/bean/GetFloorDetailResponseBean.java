/*
 * Plain data holders for a floor-detail reply: a message plus a list of floors, each floor
 * carrying its own list of houses. Every getter returns the stored field and every setter replaces
 * it, with no checks or copying.
 */
package com.framework.component.module.house.publish.bean;

import com.framework.net.bean.MyBaseResponseBean;

import java.util.List;

/**
 * Extends the shared response base, so any fields that base declares sit beside message and list.
 */
public class GetFloorDetailResponseBean extends MyBaseResponseBean {

    private String message;
    /**
     * Null until set; getList returns it as stored, so callers must check for null before
     * iterating.
     */
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One floor entry; it is static, so it can be created without an outer response instance.
     */
    public static class ListBean {

        private int floorHeight;
        /**
         * Typed as Object, so whatever value is stored is kept without conversion, and callers
         * must check its runtime type before using it.
         */
        private Object floorType;
        private int houseCnt;
        /**
         * The id is a long, while floorHeight, houseCnt and physicalFloor are ints.
         */
        private long id;
        private int physicalFloor;
        /**
         * Held as a String, separate from the int physicalFloor, so the two values are stored and
         * set independently.
         */
        private String signalFloor;
        /**
         * The houses on this floor; null until set.
         */
        private List<HousesBean> houses;

        public int getFloorHeight() {
            return floorHeight;
        }

        public void setFloorHeight(int floorHeight) {
            this.floorHeight = floorHeight;
        }

        public Object getFloorType() {
            return floorType;
        }

        public void setFloorType(Object floorType) {
            this.floorType = floorType;
        }

        public int getHouseCnt() {
            return houseCnt;
        }

        public void setHouseCnt(int houseCnt) {
            this.houseCnt = houseCnt;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getPhysicalFloor() {
            return physicalFloor;
        }

        public void setPhysicalFloor(int physicalFloor) {
            this.physicalFloor = physicalFloor;
        }

        public String getSignalFloor() {
            return signalFloor;
        }

        public void setSignalFloor(String signalFloor) {
            this.signalFloor = signalFloor;
        }

        public List<HousesBean> getHouses() {
            return houses;
        }

        public void setHouses(List<HousesBean> houses) {
            this.houses = houses;
        }

        /**
         * One house entry, reached through the houses list of the floor entry that holds it.
         */
        public static class HousesBean {

            /**
             * beginFloor and endFloor are separate ints, and nothing here checks that beginFloor
             * is not greater than endFloor.
             */
            private int beginFloor;
            /**
             * An int, unlike the long id fields beside it, so a value beyond int range cannot be
             * held here.
             */
            private int combineHouseId;
            private int endFloor;
            /**
             * floorId, resblockId and unitId are longs, like id.
             */
            private long floorId;
            private long id;
            private String name;
            /**
             * name and originalName are stored independently; setting one leaves the other as it
             * was.
             */
            private String originalName;
            private long resblockId;
            private int roomCount;
            private long unitId;

            public int getBeginFloor() {
                return beginFloor;
            }

            public void setBeginFloor(int beginFloor) {
                this.beginFloor = beginFloor;
            }

            public int getCombineHouseId() {
                return combineHouseId;
            }

            public void setCombineHouseId(int combineHouseId) {
                this.combineHouseId = combineHouseId;
            }

            public int getEndFloor() {
                return endFloor;
            }

            public void setEndFloor(int endFloor) {
                this.endFloor = endFloor;
            }

            public long getFloorId() {
                return floorId;
            }

            public void setFloorId(long floorId) {
                this.floorId = floorId;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOriginalName() {
                return originalName;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }

            public long getResblockId() {
                return resblockId;
            }

            public void setResblockId(long resblockId) {
                this.resblockId = resblockId;
            }

            public int getRoomCount() {
                return roomCount;
            }

            public void setRoomCount(int roomCount) {
                this.roomCount = roomCount;
            }

            public long getUnitId() {
                return unitId;
            }

            public void setUnitId(long unitId) {
                this.unitId = unitId;
            }
        }
    }
}
