package injection;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A screen or application that owns a component. Extends Hilt's own type so that Hilt's
 * EntryPoints and component managers find the component through it.
 */
public interface ComponentManager extends GeneratedComponentManager<Object> {
  @Override
  Object generatedComponent();
}
