/*
 * Supplies a new empty ArrayList of MarkerOptions from NearbyCuisineMapModule on each get(). A
 * null result is rejected with a NullPointerException carrying the given message. The factory is
 * stateless, so every create() call returns the one shared INSTANCE.
 */
package com.mivivex.live.di.module;

import com.amap.api.maps.model.MarkerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class NearbyCuisineMapModule_ProvideMarkerOptionsFactory implements Factory<ArrayList<MarkerOptions>> {
  private static final NearbyCuisineMapModule_ProvideMarkerOptionsFactory INSTANCE = new NearbyCuisineMapModule_ProvideMarkerOptionsFactory();

  @Override
  public ArrayList<MarkerOptions> get() {
    return provideMarkerOptions();
  }

  public static NearbyCuisineMapModule_ProvideMarkerOptionsFactory create() {
    return INSTANCE;
  }

  public static ArrayList<MarkerOptions> provideMarkerOptions() {
    return Preconditions.checkNotNull(NearbyCuisineMapModule.provideMarkerOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
