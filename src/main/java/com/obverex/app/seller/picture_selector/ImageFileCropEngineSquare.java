/*
 * Stands in for the picker's crop screen without showing one. It decodes the source image, cuts
 * the largest square centred in it, writes that square as JPEG to the destination uri, and then
 * reports back through the fragment's onActivityResult as a crop activity would. The picker's own
 * request code is passed back, so the picker can match the result to its request.
 */
package com.obverex.app.seller.picture_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Cuts the picked image to its centred square and hands the square back to the picker as the crop
 * result.
 */
public class ImageFileCropEngineSquare implements CropFileEngine {
    /**
     * Used only for its content resolver, which opens both the source and the destination uri.
     */
    private final Context context;

    public ImageFileCropEngineSquare(Context context) {
        this.context = context;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent data = new Intent();
        // Try-with-resources closes both streams, whether the crop succeeds or throws.
        try (InputStream in = context.getContentResolver().openInputStream(srcUri);
             OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            // The side is the shorter edge. For a 4000x3000 image the side is 3000, so the x
            // offset is (4000-3000)/2 = 500 and the y offset is 0.
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The extras give the picker the output uri, a size of side by side and an aspect
            // ratio of 1.
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            // Every exception ends here and is reported as a crop error, including the
            // NullPointerException thrown by getWidth when decoding yields null.
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data.putExtra(Crop.EXTRA_ERROR, e));
        }
    }
}
