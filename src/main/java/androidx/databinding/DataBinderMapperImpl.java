package androidx.databinding;

/**
 * Written in place of the mapper the data-binding compiler generates: DataBindingUtil creates it
 * and it hands the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivono.finder.torres.DataBinderMapperImpl());
  }
}
