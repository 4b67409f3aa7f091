/*
 * Builds the menu bar's rows from a raw list of ActionItem objects, reusing row views through a
 * ViewHolder kept in each view's tag. Item types 100, 101, 102 and 105 get built-in icons, string
 * labels and their own click listeners. Every other item gets an icon picked from its action id
 * and title keywords, or else one loaded from its image URL, plus an ActionItemClickListener. The
 * listeners reach back into this adapter for its bar and activity fields to toggle the bar or
 * start activities.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Adapter for the menu bar's list items.
 * 
 */
public final class ActionListAdapter extends BaseAdapter {
        /**
         * Supplies the inflater, the keyword strings and the image loader's context, and is what
         * HomeClickListener starts the home activity from.
         */
        Activity activity;
        final BaseMenuBar bar;
        /**
         * Raw list; getView casts each non-null entry to ActionItem, so an entry of another type
         * throws ClassCastException there.
         */
        private ArrayList items;
        String title;
        private LayoutInflater inflater;

        public ActionListAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String title) {
            super();
            this.bar = bar;
            this.activity = activity;
            this.items = items;
            this.title = title;

            // The inflater is fetched once here and reused for every new row.
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The id is just the position, so it changes when items are inserted or removed.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup viewGroup) {
            final ActionItem item = (ActionItem) items.get(position);

            // A null entry is not bound: convertView is returned as passed in.
            if (item != null) {
                final ViewHolder holder;

                // A recycled view is reused only when its tag is a ViewHolder; any other view is
                // replaced by a freshly inflated row.
                if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
                    holder = (ViewHolder)convertView.getTag();
                } else {
                	holder = new ViewHolder(this);
                    convertView = inflater.inflate(R.layout.menu_list_item, null);
                    holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                    holder.label = (TextView) convertView.findViewById(R.id.item_label);
                    // The holder is stored in the tag so the next bind of this view skips the
                    // findViewById lookups.
                    convertView.setTag(holder);
                }

                // Each case sets both the icon and the click listener, so a recycled row never
                // keeps the previous row's listener.
                switch (item.type) {
                    case 100:
                        holder.icon.setBackgroundResource(R.drawable.menu_icon_home);
                        holder.label.setText(bar.getResources().getString(R.string.menu_home));
                        convertView.setOnClickListener(new HomeClickListener(this));
                        break;
                        
                    case 101:
                        holder.icon.setBackgroundResource(R.drawable.menu_icon_feedback);
                        holder.label.setText(bar.getResources().getString(R.string.menu_feedback));
                        convertView.setOnClickListener(new FeedbackClickListener(this));
                        break;
                        
                    case 102:
                        holder.icon.setBackgroundResource(R.drawable.menu_icon_share);
                        holder.label.setText(bar.getResources().getString(R.string.menu_share));
                        convertView.setOnClickListener(new MenuBarActionClickListener(this));
                        break;
                        
                    case 105:
                        holder.icon.setBackgroundResource(R.drawable.menu_icon_settings);
                        holder.label.setText(bar.getResources().getString(R.string.menu_settings));
                        convertView.setOnClickListener(new SettingsClickListener(this));
                        break;

                    default:
                        // Pick a built-in icon from the action id and the title's keywords.
                        int resid = 0;
                        // The branches are tested in order and the first match wins: actionId 500
                        // with a title holding both the news and photo keywords gets the news
                        // icon, actionId 401 gets the coupon icon whatever its title, and actionId
                        // 500 matching no keyword falls through to the page icon. A null title
                        // throws inside the try, which leaves resid at 0 unless a branch already
                        // set it.
                        try {
                            Context context = activity;
                            int zid = item.zid;
                            int actionId = item.actionId;
                            String title = item.title;

                            // Only the home-page branch also checks zid, requiring zid 5 together
                            // with actionId 1.
                            if (actionId == 401) {
                                resid = R.drawable.menu_icon_coupon;
                            } else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.menu_keyword_home_page)) != -1) {
                                resid = R.drawable.menu_icon_home_page;
                            } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_news)) != -1) {
                                resid = R.drawable.menu_icon_news;
                            } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_photo)) != -1) {
                                resid = R.drawable.menu_icon_photo;
                            } else if (actionId == 800) {
                                resid = R.drawable.menu_icon_shop;
                            } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_video)) != -1) {
                                resid = R.drawable.menu_icon_video;
                            } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_product)) != -1) {
                                resid = R.drawable.menu_icon_product;
                            } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_event)) != -1) {
                                resid = R.drawable.menu_icon_event;
                            } else if (title.indexOf(context.getString(R.string.menu_keyword_map)) != -1 ||
                                    title.indexOf(context.getString(R.string.menu_keyword_location)) != -1) {
                                // The map and location keywords apply to any action id once the
                                // earlier branches have not matched.
                                resid = R.drawable.menu_icon_map;
                            } else if (title.indexOf(context.getString(R.string.menu_keyword_about)) != -1) {
                                resid = R.drawable.menu_icon_about;
                            } else if (title.indexOf(context.getString(R.string.menu_keyword_contact)) != -1) {
                                resid = R.drawable.menu_icon_contact;
                            } else if (title.indexOf(context.getString(R.string.menu_keyword_message)) != -1) {
                                resid = R.drawable.menu_icon_message;
                            } else if (actionId == 500) {
                                resid = R.drawable.menu_icon_page;
                            }
                        } catch (Exception e) {
                            // Do nothing.
                        }

                        // A recycled row's earlier icon is cleared first.
                        holder.icon.setBackgroundResource(0);
                        // Clearing both the background and the image drops whatever icon a
                        // recycled row showed before.
                        holder.icon.setImageDrawable(null);
                        // A built-in icon takes precedence; the remote image is loaded only when
                        // no branch matched and the URL is not empty.
                        if (resid != 0) {
                            holder.icon.setBackgroundResource(resid);
                        } else if (!item.imageUrl.equals("")) {
                            // The item's URL is rewritten in place, so a name like a_32x32.png
                            // becomes a_64x64.png and later binds reuse the rewritten value.
                            item.imageUrl = item.imageUrl.replace("32x32", "64x64");
                            BaseMenuBar.getImageLoader(bar).display(activity, item.imageUrl, holder.icon, null, 128, 128, null, 0);
                        }
                        
                        // An empty title leaves the label untouched, so a recycled row keeps the
                        // text it showed before.
                        if (!item.title.equals("")) {
                            holder.label.setText(item.title);
                        }
                        
                        // A new listener is created on every bind, tied to the item at this
                        // position.
                        convertView.setOnClickListener(new ActionItemClickListener(this, item));
                        break;
                }
            }
            
            return convertView;
        }
    }
