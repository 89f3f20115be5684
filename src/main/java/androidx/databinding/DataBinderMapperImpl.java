/*
 * Registers the app module's generated mapper with the merged mapper, so DataBindingUtil can
 * resolve the app's layouts to their binding classes.
 */
package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()};
 * the data binding compiler normally generates this class in the app. Hand-written here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.gotoloan.cash.DataBinderMapperImpl());
    }
}
