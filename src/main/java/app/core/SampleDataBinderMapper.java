/*
 * Resolves the bind_sample layout into a SampleBinding for the data binding framework. LAYOUT_IDS
 * maps the resource layout id to local key 1, getDataBinder checks the root view's tag before
 * building the binding, and getLayoutId maps the tag back to the layout.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;

import app.core.binding.SampleBinding;

import java.util.ArrayList;
import java.util.List;

public class SampleDataBinderMapper extends DataBinderMapper {
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.bind_sample, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for keys it lacks, so unregistered layouts skip to null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/bind_sample_0".equals(tag)) {
            return new SampleBinding(bindingComponent, view);
          }
          // A registered layout with the wrong tag throws rather than returning null.
          throw new IllegalArgumentException("The tag for bind_sample is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a multi-view case, so a tagged first view still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown tags yield 0.
    return "layout/bind_sample_0".equals(tag) ? R.layout.bind_sample : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
