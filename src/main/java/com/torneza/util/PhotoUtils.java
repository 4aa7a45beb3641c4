/*
 * Shrinks images from disk. createThumbnail decodes at a reduced sample size and then cuts the
 * result to exactly w by h. compressPhotoToFile decodes through Tools at a target width,
 * re-encodes to bytes and writes them to dest via writeStreamToFile.
 */
package com.torneza.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.torneza.middlewarelibrary.util.Tools;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PhotoUtils {
    public static Bitmap createThumbnail(String imgPath, int w, int h){     
        BitmapFactory.Options opts = new BitmapFactory.Options();   
        // Bounds-only pass fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;   
        BitmapFactory.decodeFile(imgPath, opts);   
             
        opts.inJustDecodeBounds = false;   
        int srcWidth = opts.outWidth;   
        int srcHeight = opts.outHeight;   
        double ratio = 1.0;
        double wRatio = 0.0;
        double hRatio = 0.0;
        double min = 0.0;
        // sample size is the smaller of the integer width and height ratios, at least 1
        wRatio = srcWidth / w;
        hRatio = srcHeight / h;
        if(wRatio >= hRatio){
            min = hRatio;
        }else{
            min = wRatio;
        }
        if (min > 0) {
            ratio = min;
        }       
        opts.inSampleSize = (int)ratio;   
        Bitmap thumbBitmap = BitmapFactory.decodeFile(imgPath, opts);      
    
        // The input bitmap may be recycled, so only the returned one should be used.
        thumbBitmap = ThumbnailUtils.extractThumbnail(thumbBitmap, w, h,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        
        return thumbBitmap;  
    }    

    public static String compressPhoto(String src, String dest) {
        return compressPhotoToFile(src, dest, 1080);
    }

    /**
     * Returns dest on success and src otherwise, so callers always get a path back.
     */
    public static String compressPhotoToFile(String src, String dest, int zoomwidth) {
        Bitmap bmp = null;
        bmp = Tools.decodeBitmap(src, zoomwidth, false);
        if (bmp != null) {
            byte[] data2 = Tools.bitmapToBytes(bmp, zoomwidth, 100 << 10);
            ByteArrayInputStream bais = new ByteArrayInputStream(data2);
            File file = new File(dest);
            if (writeStreamToFile(bais, file)) {
                return dest;
            }
        }
        return src;
    }

    /**
     * Replaces any existing file and copies in 4096-byte chunks until end of stream. Any
     * IOException is reported as false.
     */
    private static boolean writeStreamToFile(InputStream is, File finalFile) {
        try {
            if (finalFile.exists()) {
                finalFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(finalFile);
            try {
                byte[] buffer = new byte[4096];
                int count = 0;
                while ((count = is.read(buffer)) >= 0) {
                    fos.write(buffer, 0, count);
                }
            } finally {
                fos.flush();
                try {
                    // A failed sync is ignored so that close still runs.
                    fos.getFD().sync();
                } catch (IOException e) {
                }
                fos.close();
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }


}
