package com.draranor.image_compressor;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.alyaanah.image_compressor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoadFromTheLinkedApk() {
        assertEquals("Image Compressor",
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
