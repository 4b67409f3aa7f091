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
        Activity activity;
        final BaseMenuBar bar;
        private ArrayList items;
        String title;
        private LayoutInflater inflater;

        /**
         * The items list is kept by reference. Later changes to the caller's list are what this
         * adapter reads by position.
         */
        public ActionListAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String title) {
            super();
            this.bar = bar;
            this.activity = activity;
            this.items = items;
            this.title = title;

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
            // A null item leaves convertView untouched, and that may be null.
            final ActionItem item = (ActionItem) items.get(position);

            if (item != null) {
                final ViewHolder holder;

                // A recycled row is reused only when it is tagged with a ViewHolder. Anything else
                // gets a freshly inflated row.
                if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
                    holder = (ViewHolder)convertView.getTag();
                } else {
                	holder = new ViewHolder(this);
                    // Inflated without a parent, so layout params on the layout's root are not
                    // applied.
                    convertView = inflater.inflate(2130903111, null);
                    holder.icon = (ImageView) convertView.findViewById(2131362091);
                    holder.label = (TextView) convertView.findViewById(R.id.item_label);
                    convertView.setTag(holder);
                }

                // Types 100, 101, 102 and 105 are fixed entries, each with its own icon, label and
                // click handler. Every other type is treated as an action item.
                switch (item.type) {
                    case 100:
                        holder.icon.setBackgroundResource(2130837617);
                        holder.label.setText(bar.getResources().getString(2131165266));
                        convertView.setOnClickListener(new HomeClickListener(this));
                        break;
                        
                    case 101:
                        holder.icon.setBackgroundResource(2130837619);
                        holder.label.setText(bar.getResources().getString(2131165242));
                        convertView.setOnClickListener(new FeedbackClickListener(this));
                        break;
                        
                    case 102:
                        holder.icon.setBackgroundResource(2130837622);
                        holder.label.setText(bar.getResources().getString(2131165241));
                        convertView.setOnClickListener(new MenuBarActionClickListener(this));
                        break;
                        
                    case 105:
                        holder.icon.setBackgroundResource(2130837625);
                        holder.label.setText(bar.getResources().getString(2131165342));
                        convertView.setOnClickListener(new SettingsClickListener(this));
                        break;

                    default:
                        // Pick a built-in icon from the action id and the title's keywords.
                        int resid = 0;
                        // Any exception, such as a null title, leaves resid at 0 so the image URL
                        // path is used instead.
                        try {
                            Context context = activity;
                            int zid = item.zid;
                            int actionId = item.actionId;
                            String title = item.title;

                            // Checks run in order and the first match wins, so action ids 401 and
                            // 800 beat any title keyword. An action 500 that matches no keyword
                            // gets the last fallback icon.
                            if (actionId == 401) {
                                resid = 2130837612;
                            } else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(2131165239)) != -1) {
                                resid = 2130837601;
                            } else if (actionId == 500 && title.indexOf(context.getString(2131165324)) != -1) {
                                resid = 2130837630;
                            } else if (actionId == 500 && title.indexOf(context.getString(2131165240)) != -1) {
                                resid = 2130837615;
                            } else if (actionId == 800) {
                                resid = 2130837613;
                            } else if (actionId == 500 && title.indexOf(context.getString(2131165325)) != -1) {
                                resid = 2130837624;
                            } else if (actionId == 500 && title.indexOf(context.getString(2131165227)) != -1) {
                                resid = 2130837623;
                            } else if (actionId == 500 && title.indexOf(context.getString(2131165230)) != -1) {
                                resid = 2130837616;
                            } else if (title.indexOf(context.getString(2131165231)) != -1 ||
                                    title.indexOf(context.getString(2131165232)) != -1) {
                                resid = 2130837610;
                            } else if (title.indexOf(context.getString(2131165233)) != -1) {
                                resid = 2130837620;
                            } else if (title.indexOf(context.getString(2131165234)) != -1) {
                                resid = 2130837632;
                            } else if (title.indexOf(context.getString(2131165235)) != -1) {
                                resid = 2130837631;
                            } else if (actionId == 500) {
                                resid = 2130837634;
                            }
                        } catch (Exception e) {
                            // Do nothing.
                        }

                        // A recycled row's earlier icon is cleared first.
                        holder.icon.setBackgroundResource(0);
                        holder.icon.setImageDrawable(null);
                        if (resid != 0) {
                            holder.icon.setBackgroundResource(resid);
                        } else if (!item.imageUrl.equals("")) {
                            // Every "32x32" in the URL becomes "64x64", and the item keeps the
                            // rewritten URL. Repeat binds therefore find nothing left to replace.
                            // The image is loaded at 128 by 128.
                            item.imageUrl = item.imageUrl.replace("32x32", "64x64");
                            BaseMenuBar.getImageLoader(bar).display(activity, item.imageUrl, holder.icon, null, 128, 128, null, 0);
                        }
                        
                        // An empty title leaves the label text unchanged.
                        if (!item.title.equals("")) {
                            holder.label.setText(item.title);
                        }
                        
                        // A new listener is attached on every bind and replaces the one from the
                        // row's previous item.
                        convertView.setOnClickListener(new ActionItemClickListener(this, item));
                        break;
                }
            }
            
            return convertView;
        }
    }
