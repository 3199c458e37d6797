package app.manager;

import androidx.annotation.NonNull;

import com.bumptech.glide.g_2;

import java.util.Set;

/**
 * Describes an object capable of providing a set of {@link g_2}s.
 */
public interface RequestManagerSource {
  /**
   * Returns the set of request managers.
   */
  @NonNull
  Set<g_2> getRequestManagers();
}
