package imageviews;

import android.view.View;

/** A product's picture page: the image the product's address is loaded into. */
public final class ProductBinding {
  public final View imageView;

  public ProductBinding(View imageView) {
    this.imageView = imageView;
  }
}
