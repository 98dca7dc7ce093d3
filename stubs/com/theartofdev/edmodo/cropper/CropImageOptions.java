package com.theartofdev.edmodo.cropper;

import java.io.Serializable;

/**
 * Stand-in for Android-Image-Cropper 2.x (not served by Maven Central): the settings the
 * ActivityBuilder collects and CropImageActivity applies.
 */
public class CropImageOptions implements Serializable {

    public int aspectRatioX;
    public int aspectRatioY;
    public boolean fixAspectRatio;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public String activityTitle = "";
    public String cropMenuCropButtonTitle;
}
