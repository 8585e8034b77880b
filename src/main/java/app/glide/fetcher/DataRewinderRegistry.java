/*
 * Chooses a DataRewinder for given data. rewinder() tries a factory registered for the data's
 * exact class, then one registered for a supertype, then the default factory, whose
 * DirectDataRewinder returns the same object. Both rewinder() and register() are synchronized on
 * the registry around the shared map.
 */
package app.glide.fetcher;

import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Registration point to add support for rewinding further data types.
 */
public class DataRewinderRegistry {
  /**
   * Its getDataClass throws, so register would fail on it; it serves only as rewinder's fallback.
   */
  public static final DataRewinder.DataRewinderFactory<?> DEFAULT_FACTORY =
      new DataRewinder.DataRewinderFactory<Object>() {
        @Override
        public DataRewinder<Object> build(Object data) {
          return new DirectDataRewinder(data);
        }

        @Override
        public Class<Object> getDataClass() {
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  public final Map<Class<?>, DataRewinder.DataRewinderFactory<?>> factories = new HashMap<>();

  @SuppressWarnings("unchecked")
  public synchronized <T> DataRewinder<T> rewinder(T data) {
    Preconditions.checkNotNull(data);
    DataRewinder.DataRewinderFactory<?> factory = factories.get(data.getClass());
    if (factory == null) {
      // For example, a FileInputStream misses the exact lookup and matches a factory registered
      // for InputStream; when several registered factories match, HashMap iteration order decides
      // which is used.
      for (DataRewinder.DataRewinderFactory<?> possibleFactory : factories.values()) {
        if (possibleFactory.getDataClass().isAssignableFrom(data.getClass())) {
          factory = possibleFactory;
          break;
        }
      }
    }
    if (factory == null) {
      factory = DEFAULT_FACTORY;
    }
    return ((DataRewinder.DataRewinderFactory<T>) factory).build(data);
  }

  public synchronized void register(DataRewinder.DataRewinderFactory<?> factory) {
    // Registering a second factory for the same data class replaces the first.
    factories.put(factory.getDataClass(), factory);
  }

  public static final class DirectDataRewinder implements DataRewinder<Object> {
    public final Object data;

    public DirectDataRewinder(Object data) {
      this.data = data;
    }

    @Override
    public Object rewindAndGet() {
      return data;
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }
  };
}
