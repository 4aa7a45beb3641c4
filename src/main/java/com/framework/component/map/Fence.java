/*
 * Marks which cells of a grid laid over the map are already occupied, so callers can skip placing
 * bubbles in filled cells. The constructor creates every "column,row" key up front, all false.
 * isMarked and setMarked map a screen point to its cell by integer division and only touch keys
 * that exist. After clear, no keys remain, so isMarked always returns false and setMarked does
 * nothing. cellWidth and cellHeight must be non-zero because both methods divide by them.
 */
package com.framework.component.map;

import android.graphics.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * 标记地图网格是否已经被填充过
 * 用于处理不同缩放级别下气泡的填充策略
 * Exp：
 1.初始化 地图大小
 2.设置气泡的大小 Fence(int bubbleWidth, int bubbleHeight, int map_width, int map_height)
 3.循环遍历设置填充情况
 */
public class Fence {
     private int cellWidth;
     private int cellHeight;
     private HashMap<String,Boolean> cells = new HashMap<>();

     public Fence(int cellWidth, int cellHeight, int mapWidth, int mapHeight ) {
          this.cellWidth = cellWidth;
          this.cellHeight = cellHeight;
          // Example: a 1080x1920 map with 200x100 cells gives ceil(5.4)=6 columns and
          // ceil(19.2)=20 rows. The +1 in the loops then creates 7*21=147 keys.
          int lineCount = (int)Math.ceil(mapWidth * 1f / cellWidth);
          int rowCount = (int)Math.ceil(mapHeight * 1f / cellHeight);
          for(int idx = 0; idx < lineCount +1; idx ++) {
               for(int idy = 0; idy <rowCount + 1; idy ++) {
                   String key = idx + "," + idy;
                   cells.put(key,  false);
               }
          }
     }

     /**
      * 重置所有填充状态
      */
     public void reset() {
          // Only values of existing keys are replaced, so writing during the entrySet iteration
          // does not change the map's structure.
          for(Map.Entry<String,Boolean> entry :  cells.entrySet()) {
                 String key = entry.getKey().toString();
                 cells.put(key,  false);
          }
     }

     /**
      * 判断点在地图网格点上是否已经被填充
      * @param point
      * @return
      */
     public boolean isMarked(Point point) {
         boolean isMarked = false;
         // Integer division truncates toward zero. With cellWidth 200, x=399 falls in column 1,
         // and x=-50 falls in column 0.
         String key = (point.x / cellWidth) + "," + (point.y / cellHeight);
         // Points outside the grid have no key and report false.
         if(cells.containsKey(key)) {
             isMarked = cells.get(key);
         }

         return isMarked;
     }

     /**
      * 将地图点对应的网格块设置为已填充
      * @param point
      */
     public void setMarked(Point point, Boolean isMarked) {
         String key = (point.x/cellWidth) + "," + (point.y / cellHeight);
         // Marks for points outside the grid are ignored, not added.
         if(cells.containsKey(key)) {
             cells.put(key, isMarked);
         }
     }

     public void clear() {
         cells.clear();
     }

}
