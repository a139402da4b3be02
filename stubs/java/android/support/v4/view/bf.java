// Thin adapter under the shortened name the code uses for the support library's
// ViewPager.OnPageChangeListener: a(position, offset, offsetPixels) scrolled, a(position)
// selected, b(state) scroll state changed. The listener methods hand on to them.
package android.support.v4.view;

public interface bf extends ViewPager.OnPageChangeListener {

    void a(int position, float positionOffset, int positionOffsetPixels);

    void a(int position);

    void b(int state);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
