// Stand-in for the OnekeyShare content hook: called with the chosen platform and its share
// parameters just before the share, so they can be changed per platform.
package onekeyshare;

import cn.sharesdk.framework.Platform;

public interface f {
    void a(Platform platform, Platform.ShareParams params);
}
