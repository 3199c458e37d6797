package app.manager;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;

import java.util.Set;

/**
 * Describes an object capable of providing a set of {@link RequestManager}s.
 */
public interface RequestManagerSource {
  /**
   * Returns the set of request managers.
   */
  @NonNull
  Set<RequestManager> getRequestManagers();
}
