package indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Hand-on for com.google.android.material.tabs.TabLayoutMediator (a final class) under the renamed name
 * the recovered code calls: attach() hands on to the real mediator.
 */
public final class TabPagerLinker {
    private final TabLayoutMediator mediator;

    public TabPagerLinker(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public void attach() {
        mediator.attach();
    }
}
