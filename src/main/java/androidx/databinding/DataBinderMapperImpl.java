package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates by this exact name. It hands every layout on to
 * the app's own mapper, which in turn brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this mapper, DataBindingUtil finds no binding class for any layout.
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
