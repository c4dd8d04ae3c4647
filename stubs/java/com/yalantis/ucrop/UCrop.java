// Stand-in for uCrop (not served): there is no crop screen; start() copies the picked image to the destination
// uncropped and hands it to the caller's fragment as the crop result, as uCrop's screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    private final Uri source, destination;
    private Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options.bundle;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // The destination goes under MediaStore's output key, while uCrop puts it under its
            // own output-URI extra.
            result.putExtra(MediaStore.EXTRA_OUTPUT, destination);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra("com.yalantis.ucrop.Error", e);
            fragment.onActivityResult(requestCode, 96, result);
        }
    }

    /** The crop screen's settings, kept as uCrop keeps them. */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setHideBottomControls(boolean b) { bundle.putBoolean("hideBottomControls", b); }
        public void setFreeStyleCropEnabled(boolean b) { bundle.putBoolean("freeStyleCrop", b); }
        public void setShowCropFrame(boolean b) { bundle.putBoolean("showCropFrame", b); }
        public void setShowCropGrid(boolean b) { bundle.putBoolean("showCropGrid", b); }
        public void setCircleDimmedLayer(boolean b) { bundle.putBoolean("circleDimmedLayer", b); }
        public void withAspectRatio(float x, float y) { bundle.putFloat("aspectRatioX", x); bundle.putFloat("aspectRatioY", y); }
        public void isCropDragSmoothToCenter(boolean b) { bundle.putBoolean("dragSmoothToCenter", b); }
        public void setSkipCropMimeType(String... types) { bundle.putStringArray("skipCropMimeType", types); }
        public void isForbidCropGifWebp(boolean b) { bundle.putBoolean("forbidCropGifWebp", b); }
        public void isForbidSkipMultipleCrop(boolean b) { bundle.putBoolean("forbidSkipCrop", b); }
        public void setMaxScaleMultiplier(float f) { bundle.putFloat("maxScaleMultiplier", f); }
        public void setStatusBarColor(int c) { bundle.putInt("statusBarColor", c); }
        public void setToolbarColor(int c) { bundle.putInt("toolbarColor", c); }
        public void setToolbarWidgetColor(int c) { bundle.putInt("toolbarWidgetColor", c); }
    }
}
