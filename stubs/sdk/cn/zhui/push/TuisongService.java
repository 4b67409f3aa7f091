// Stand-in for the maker's push service (cn.zhui.push.TuisongService), which is not available.
// Instead of holding a socket to the maker's push server, it asks the server stand-in for this
// device's messages on the schedule of the local settings and shows them as the app's own check does.
package cn.zhui.push;

import cn.zhui.client3244229.CheckNewService;

public class TuisongService extends CheckNewService {
}
