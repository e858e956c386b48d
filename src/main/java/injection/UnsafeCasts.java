package injection;

/** Unchecked casts for the Hilt_ bases (Hilt's own UnsafeCasts). */
public final class UnsafeCasts {
  private UnsafeCasts() {}

  public static <T> T cast(Object object) {
    return dagger.hilt.internal.UnsafeCasts.unsafeCast(object);
  }
}
