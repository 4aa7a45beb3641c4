// Stand-in for the ZBar barcode decoder: decodes the cropped part of a camera preview frame (luminance first, as
// the camera's YUV frames have it) with the ZXing library.
package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZBarDecoder {

    /** The text of the first code found in the crop, or null. */
    public String decodeCrop(byte[] data, int width, int height, int x, int y, int cropWidth, int cropHeight) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, x, y, cropWidth, cropHeight, false);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
