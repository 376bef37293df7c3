/*
 * Binds a list of ClassObject courses to rows of layout_class_list_item. Each row shows either a
 * status label (free or not started) or the next lesson's name, time and date. The constructor
 * reads colors and strings once and sizes the cover image and two dividers from the screen height.
 * getView applies those sizes only when it inflates a row, and caches the row's views in a
 * ViewHolder stored as the row's tag. Rows cycle through three color themes by position, and the
 * context must be an Activity because the constructor casts it to read the display.
 */
package com.example.izaodao_app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.DisplayUtil;
import com.example.izaodao_app.util.InitImageLoader;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.ClassObject;

import java.util.ArrayList;
import java.util.Date;

public class ClassListAdapter extends BaseAdapter{
	/**
	 * The adapter keeps this reference and reads it on every call, so callers that change the list
	 * must call notifyDataSetChanged for the rows to follow.
	 */
	public ArrayList<ClassObject> courses;
	public Context context;
	public LayoutInflater inflater;
	/**
	 * Time-text colors for the three row themes: defaultColor for positions 0, 3, 6…, secondColor
	 * for 1, 4, 7…, and thirdColor for 2, 5, 8….
	 */
	private int defaultColor;
	private int secondColor;
	private int thirdColor;
	private String freeText;
	private String notStartedText;
	/**
	 * These two fields are overwritten each time a row is inflated, so they only ever hold the
	 * params of the most recently inflated row.
	 */
	RelativeLayout.LayoutParams relativeLayoutParams;//为分割线设置高度！
	LinearLayout.LayoutParams linearLayoutParams;//为大图片设置高度！
	
	int imageHeight;//大图片所需的高度！
	int infoHeight;//分割线所需的高度！
	int footerHeight;//分割线以下部分所占的高度！
	
	public ClassListAdapter(ArrayList<ClassObject>courses,Context context){
		this.courses = courses;
		this.context = context;
		inflater = LayoutInflater.from(context);
		//分别设置默认颜色、第二种颜色、第三种颜色！
		defaultColor = context.getResources().getColor(R.color.class_information_text_default_color);
		secondColor = context.getResources().getColor(R.color.class_information_text_second_color);
		thirdColor = context.getResources().getColor(R.color.class_information_text_third_color);
		
		//从资源文件获取数据！
		freeText = context.getResources().getString(R.string.free);
		notStartedText = context.getResources().getString(R.string.class_state_not_start);
		
		//按屏幕高度计算大图片和分割线的高度！
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();  
		display.getMetrics(dm);
        float heightPixels = dm.heightPixels;
        // Example: a screen 1920 pixels tall gives 1920 × 0.22007042 ≈ 422.5, which the int cast
        // truncates to 422 pixels.
        imageHeight = (int)(heightPixels * 0.22007042f);
        // Both divider heights are imageHeight plus a fixed dip amount converted by
        // DisplayUtil.dip2px, 23 dip for the info divider and 30 dip for the bottom one, so they
        // grow with the cover image.
        infoHeight = imageHeight + DisplayUtil.dip2px(context, 23);
        footerHeight = imageHeight + DisplayUtil.dip2px(context, 30);
	}
	
	@Override
	public int getCount() {
		return courses.size();
	}

	@Override
	public Object getItem(int position) {
		return courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, and stable ids are not declared, so list views do not rely on
		// this value.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up and sized only on first inflation. Recycled rows reuse the holder
		// and keep the heights set here, which is enough because those heights depend only on the
		// screen height.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_class_list_item, null);
			holder = new ViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_class_item_title);
			holder.nextLessonText = (TextView) convertView.findViewById(R.id.tv_class_item_address);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_class_item_time);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_class_item_date);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_class_item_status);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_class_item_image);
			holder.scheduleInfoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_class_item_shedule_info);
			holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.rl_class_item_status);
			holder.extraLayout = (RelativeLayout) convertView.findViewById(R.id.rl_class_item_extra);
			holder.divider = convertView.findViewById(R.id.v_class_item_divider);
			holder.bottomDivider = convertView.findViewById(R.id.v_class_item_bottom_divider);
			holder.stateIconOne = (ImageView) convertView.findViewById(R.id.iv_class_item_state_one);
			holder.stateIconTwo = (ImageView) convertView.findViewById(R.id.iv_class_item_state_two);
			holder.stateIconThree = (ImageView) convertView.findViewById(R.id.iv_class_item_state_three);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_class_type);
			//通过线性布局来包裹时间信息和地址信息！
			holder.scheduleLayout = (LinearLayout) convertView.findViewById(R.id.ll_class_item_test_info);
			
			//为booktitle部分的图像设置动态高度！
			linearLayoutParams = (LinearLayout.LayoutParams) holder.coverImage.getLayoutParams();
			linearLayoutParams.height = imageHeight;
			holder.coverImage.setLayoutParams(linearLayoutParams);
			
			//为divider设置动态高度！
			relativeLayoutParams = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
			relativeLayoutParams.height = infoHeight;
			holder.divider.setLayoutParams(relativeLayoutParams);
			
			RelativeLayout.LayoutParams footerLayoutParams = (RelativeLayout.LayoutParams) holder.bottomDivider.getLayoutParams();
			footerLayoutParams.height = footerHeight;
			holder.bottomDivider.setLayoutParams(footerLayoutParams);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleText.setText(courses.get(position).getTitle());
		//获取课程类型！
		String class_type = courses.get(position).getClass_type();
		//先判定课程模式，然后判断是否有下节课的信息，无则显示默认信息，有则填充下节课信息并且由”状态框“切换成”地址栏“！
		String coursesModel = courses.get(position).getCoursesModel();
		// Three-way choice: mode B or C together with class_type "0" shows the free label.
		// Otherwise, a missing next lesson or class_type "1" shows the not-started label. Only the
		// remaining rows show the schedule; for example, mode "A" with type "0" and a next lesson
		// falls through to the schedule branch.
		if (Tool.isStringEnable(coursesModel) && (coursesModel.equals("B") || coursesModel.equals("C"))
				&& Tool.isStringEnable(class_type) && class_type.equals("0")) {
			// Every branch sets all four visibilities, so a recycled row never keeps the layout of
			// the row it last showed.
			holder.scheduleLayout.setVisibility(View.GONE);
			holder.scheduleInfoLayout.setVisibility(View.GONE);
			holder.statusLayout.setVisibility(View.VISIBLE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText(freeText);
		} else if (courses.get(position).getNext_lesson() == null || (Tool.isStringEnable(class_type) && class_type.equals("1"))) {
			//如果没有下节课信息，则显示默认信息！
			holder.scheduleLayout.setVisibility(View.GONE);
			holder.scheduleInfoLayout.setVisibility(View.GONE);
			holder.statusLayout.setVisibility(View.VISIBLE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText(notStartedText);
		}else {
			holder.nextLessonText.setText(courses.get(position).getNext_lesson().getLesson_name());
			holder.timeText.setText("" + courses.get(position).getNext_lesson().getTime_area());
			//下节课日期的赋值！
			String start_date = courses.get(position).getNext_lesson().getStart_date();
			if (Tool.isStringEnable(start_date)) {
				// start_date holds whole seconds. Casting to long before multiplying by 1000 keeps
				// the millisecond value from overflowing int, so "1500000000" becomes
				// 1500000000000. A non-numeric or out-of-range string makes parseInt throw
				// NumberFormatException.
				long now = (long) Integer.parseInt(start_date.trim()) * 1000;
				start_date = Tool.dateFormatDayDecodeToCh.format(new Date(now));
			}
			// Concatenating with an empty string turns a null start_date into the text "null"
			// instead of passing null to setText.
			holder.dateText.setText("" + start_date);
			holder.scheduleLayout.setVisibility(View.VISIBLE);
			holder.scheduleInfoLayout.setVisibility(View.VISIBLE);
			holder.statusLayout.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.GONE);
		}
		//引用第三方异步加载图片，图片地址是：courses.get(position).getImg()！
		String img = courses.get(position).getImg();
		// Both a null reference and the literal text "null" skip the image request; the recycled
		// row's picture is then cleared (an empty address drops its pending load).
		if (img != null && !img.equals("null")) {
			InitImageLoader.getInstance().disPlayImage(img, holder.coverImage);
		} else {
			InitImageLoader.getInstance().disPlayImage(null, holder.coverImage);
		}
		// position % 3 picks the theme: 0 is blue with defaultColor, 1 is orange with secondColor,
		// and 2 is red with thirdColor. For example, position 7 gives 1 and is orange. Within each
		// theme, class_type "1" selects the activity icon and anything else selects the course
		// icon.
		int mod = position % 3;
		if (mod == 1) {
			holder.stateIconOne.setImageResource(R.drawable.class_full_range_orange);
			holder.stateIconTwo.setImageResource(R.drawable.class_main_range_orange);
			holder.stateIconThree.setImageResource(R.drawable.class_deep_range_orange);
			holder.timeText.setTextColor(secondColor);
			if (Tool.isStringEnable(class_type) && class_type.equals("1")) {
				holder.typeIcon.setImageResource(R.drawable.activity_orange_small_icon);
			}else {
				holder.typeIcon.setImageResource(R.drawable.v2_course_orange_small_icon);
			}
		}else if (mod == 2) {
			holder.stateIconOne.setImageResource(R.drawable.class_full_range_red);
			holder.stateIconTwo.setImageResource(R.drawable.class_main_range_red);
			holder.stateIconThree.setImageResource(R.drawable.class_deep_range_red);
			holder.timeText.setTextColor(thirdColor);
			if (Tool.isStringEnable(class_type) && class_type.equals("1")) {
				holder.typeIcon.setImageResource(R.drawable.activity_red_small_icon);
			}else {
				holder.typeIcon.setImageResource(R.drawable.v2_course_red_small_icon);
			}
		}else {
			holder.stateIconOne.setImageResource(R.drawable.class_full_range_blue);
			holder.stateIconTwo.setImageResource(R.drawable.class_main_range_blue);
			holder.stateIconThree.setImageResource(R.drawable.class_deep_range_blue);
			holder.timeText.setTextColor(defaultColor);
			if (Tool.isStringEnable(class_type) && class_type.equals("1")) {
				holder.typeIcon.setImageResource(R.drawable.activity_blue_small_icon);
			}else {
				holder.typeIcon.setImageResource(R.drawable.v2_course_blue_small_icon);
			}
		}
		return convertView;
	}
	
}
