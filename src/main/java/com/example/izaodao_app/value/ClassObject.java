/*
 * Holds one course record as plain data: every field is private and is read or replaced only
 * through its own getter and setter, with no validation, conversion or logic in between. All
 * fields are Strings except score_num, an int, and next_lesson, a nested object, so flags, prices,
 * counts and times are kept as text exactly as they were set. Until a setter runs, each String
 * field is null and score_num is 0, so callers must expect null from any String getter. No method
 * reads or changes more than one field, so no call order is required.
 */
package com.example.izaodao_app.value;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java computes one from the class structure.
 * Adding, removing or retyping any field changes that value, and copies serialized before the
 * change then fail to deserialize with InvalidClassException. Every field is non-transient, so
 * default serialization writes all of them, including next_lesson.
 */
public class ClassObject implements Serializable {
	private String  id;// 单套课程ID
	private String  uid;// 用户ID
	private String  baoguo;//包过
	private String  banqici;
	private String  kcb_id;//'课程包id'
	private String  createId;// 创建人id
	private String sort;
	private String createTime;// 创建时间
	private String title;// 课程名
	private String  coursesId;// 课程组id
	private String  coursesModel;// 课程模式
	private String  paymentModels;// 缴费模式
	private String  priceModel;
	private String   categoryId;//课程主分类id
	private String  teacherId;// 老师
	/**
	 * Kept as a String, so the codes in the trailing note must be compared as text, for example
	 * "1".equals(getType()). Written that way, the check returns false instead of throwing when
	 * the field is still null.
	 */
	private String   type;// 课程类型0真实，1测试
	private String  typeClass;
	/**
	 * img, bigImg, smallImg, ios_img and the later smallPic are independent fields; setting one
	 * never fills or clears another.
	 */
	private String img;// 封面
	private String avg_rmb;
	private String end_time;
	private String end_num;
	private String count_rmb;
	private String bigImg;// 大图
	private String smallImg;// 小图
	private String des;// 课程描述
	private String desType;// 描述类别
	private String desPic;// 描述图片
	private String  brightSpot;//课程亮点 
	private String  totalLesson;// 总课时
	private String  ratedNumber;// 贯标人数
	/**
	 * The only primitive field, it defaults to 0 rather than null, so a record whose setter never
	 * ran cannot be told apart from one explicitly set to 0.
	 */
	private int    score_num;//开单生功能
	private String  score;//积分
	private String  scholarship_id; // 奖学金id
	private String  curriculum;// 课程顺序
	private String  course_exam_topic; // 考试题目id
	private String  curriculumId;// 单节课程id
	private String  class_type;// 课程分类(0前台课程分类，1后台课程分类)
	/**
	 * This field, coursesModelValidTime and coursesModelValidUnit are set separately and nothing
	 * here keeps them consistent. Setting the forever flag leaves the time and unit untouched, and
	 * the reverse also holds.
	 */
	private String 	 coursesModelValidForever;// 当为永久使，出现永久在ios这里
	private String   coursesModelValidTime;// 课程模式有效时间
	private String 	 coursesModelValidUnit;// 课程模式有效时间单位
	/**
	 * Prices are stored as text and never parsed here. Arithmetic, such as comparing coursePrice
	 * with discountPrice, needs the caller to convert both and to handle null or non-numeric text,
	 * since Double.parseDouble throws on either.
	 */
	private String  coursePrice;// 单节课程价格
	private String  discountPrice;// 单节课程优惠价格
	private String  discount_price_over_time;
	private String  courseObjectives;// 课程目标
	private String  attentionNum;//关注量
	private String  tagUser;
	private String  cat;
	private String dispatchDetails;//派送信息
	private String   isStory;// 0 不是故事 1是老师故事
	/**
	 * The time fields here are raw strings with no format check. To order curriculumStartTime
	 * against curriculumEndTime, the caller must parse both; comparing them as text only works
	 * when both share one fixed-width format.
	 */
	private String classEndTime;//--课程有效期结束时间	
	private String  curriculumStartTime;//单节课程开始时间
	private String curriculumEndTime;//单节课程结束时间
	private String attributeClass;//下次课程属性
	private String attributeClassEndTime;//下次课程属性有效期
	private String prep_logo; 
	private String  curriculumDIY;// 单节课程自定义类型
	private String   firstlession;// 优惠课程id
	/**
	 * The getter returns this same reference, not a copy, so changes made through the returned
	 * object show up in this record. When the field is non-null, serializing this record also
	 * requires the nested object's class to be serializable, or writeObject throws
	 * NotSerializableException.
	 */
	private NextLessonObject next_lesson;
	private String shiting_id;
	private String isOpen;
	private String ios_img;
	private String buy_address;
	private String demo_class_address;
	private String small_classes;//小班制
	private String openclass;//公开课
	private String number_of_requirements;//数量要求
	private String number_of_requirements_des;//数量要求描述
	private String course_topic;//课题
	/**
	 * The coded fields from here on store the values listed in their notes as strings, but no
	 * setter limits them to those codes; any text, or null, is accepted and returned unchanged.
	 */
	private String is_search;//是否允许在好课堂搜素:0否,1是
	private String mode_of_delivery;//交付模式:0普通,1结业联办
	private String mode_of_schedule;//排课模式:0普通排课,1免排课
	private String use_of_protocols;//协议使用:0全部,1部分
	private String protocolParameters;//协议参数 0,1 或无
	private String use_of_materials;//教材使用:0全部使用,1部分使用,2不使用
	private String course_arrangement;//课程安排
	private String preferential;//优惠
	private String preferential_policies;
	private String upgrade_preferential;//升班优惠
	private String protocol;//协议
	private String coupons_denomination;//优惠券面额,0否
	private String rezhao;//热招:0否,1是
	/**
	 * Counts are text as well. Integer.parseInt on a null, empty or non-numeric value throws
	 * NumberFormatException, so a caller totaling reservation_count and renewals_count must guard
	 * both values.
	 */
	private String reservation_count;//预约人数
	private String  renewals_count;//续费人数
	private String  is_renewals;
	/**
	 * Each accessor in this class just returns or overwrites one field. Passing null to a setter
	 * clears the field, and the getter then returns null.
	 */
	public String getCourse_topic()
	{
		return course_topic;
	}

	public void setCourse_topic(String course_topic)
	{
		this.course_topic = course_topic;
	}

	public String getIs_search()
	{
		return is_search;
	}

	public void setIs_search(String is_search)
	{
		this.is_search = is_search;
	}

	public String getMode_of_delivery()
	{
		return mode_of_delivery;
	}

	public void setMode_of_delivery(String mode_of_delivery)
	{
		this.mode_of_delivery = mode_of_delivery;
	}

	public String getMode_of_schedule()
	{
		return mode_of_schedule;
	}

	public void setMode_of_schedule(String mode_of_schedule)
	{
		this.mode_of_schedule = mode_of_schedule;
	}

	public String getUse_of_protocols()
	{
		return use_of_protocols;
	}

	public void setUse_of_protocols(String use_of_protocols)
	{
		this.use_of_protocols = use_of_protocols;
	}

	public String getProtocolParameters()
	{
		return protocolParameters;
	}

	public void setProtocolParameters(String protocolParameters)
	{
		this.protocolParameters = protocolParameters;
	}

	public String getUse_of_materials()
	{
		return use_of_materials;
	}

	public void setUse_of_materials(String use_of_materials)
	{
		this.use_of_materials = use_of_materials;
	}

	public String getCourse_arrangement()
	{
		return course_arrangement;
	}

	public void setCourse_arrangement(String course_arrangement)
	{
		this.course_arrangement = course_arrangement;
	}

	public String getPreferential()
	{
		return preferential;
	}

	public void setPreferential(String preferential)
	{
		this.preferential = preferential;
	}

	public String getPreferential_policies()
	{
		return preferential_policies;
	}

	public void setPreferential_policies(String preferential_policies)
	{
		this.preferential_policies = preferential_policies;
	}

	public String getUpgrade_preferential()
	{
		return upgrade_preferential;
	}

	public void setUpgrade_preferential(String upgrade_preferential)
	{
		this.upgrade_preferential = upgrade_preferential;
	}

	public String getProtocol()
	{
		return protocol;
	}

	public void setProtocol(String protocol)
	{
		this.protocol = protocol;
	}

	public String getCoupons_denomination()
	{
		return coupons_denomination;
	}

	public void setCoupons_denomination(String coupons_denomination)
	{
		this.coupons_denomination = coupons_denomination;
	}

	public String getRezhao()
	{
		return rezhao;
	}

	public void setRezhao(String rezhao)
	{
		this.rezhao = rezhao;
	}

	public String getReservation_count()
	{
		return reservation_count;
	}

	public void setReservation_count(String reservation_count)
	{
		this.reservation_count = reservation_count;
	}

	public String getRenewals_count()
	{
		return renewals_count;
	}

	public void setRenewals_count(String renewals_count)
	{
		this.renewals_count = renewals_count;
	}

	public String getIs_renewals()
	{
		return is_renewals;
	}

	public void setIs_renewals(String is_renewals)
	{
		this.is_renewals = is_renewals;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getDesType() {
		return desType;
	}

	public void setDesType(String desType) {
		this.desType = desType;
	}

	public String getDesPic() {
		return desPic;
	}

	public void setDesPic(String desPic) {
		this.desPic = desPic;
	}

	public String getBrightSpot() {
		return brightSpot;
	}

	public void setBrightSpot(String brightSpot) {
		this.brightSpot = brightSpot;
	}

	public NextLessonObject getNext_lesson() {
		return next_lesson;
	}

	public void setNext_lesson(NextLessonObject next_lesson) {
		this.next_lesson = next_lesson;
	}

	public String getShiting_id() {
		return shiting_id;
	}

	public void setShiting_id(String shiting_id) {
		this.shiting_id = shiting_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getTotalLesson() {
		return totalLesson;
	}

	public void setTotalLesson(String totalLesson) {
		this.totalLesson = totalLesson;
	}

	public String getRatedNumber() {
		return ratedNumber;
	}

	public void setRatedNumber(String ratedNumber) {
		this.ratedNumber = ratedNumber;
	}

	/**
	 * Returns 0 when setScore_num was never called, because the int field keeps its default.
	 */
	public int getScore_num() {
		return score_num;
	}

	public void setScore_num(int score_num) {
		this.score_num = score_num;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getPrep_logo() {
		return prep_logo;
	}

	public void setPrep_logo(String prep_logo) {
		this.prep_logo = prep_logo;
	}

	public String getCurriculumId() {
		return curriculumId;
	}

	public void setCurriculumId(String curriculumId) {
		this.curriculumId = curriculumId;
	}

	public String getClass_type() {
		return class_type;
	}

	public void setClass_type(String class_type) {
		this.class_type = class_type;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getBaoguo() {
		return baoguo;
	}

	public void setBaoguo(String baoguo) {
		this.baoguo = baoguo;
	}

	public String getBanqici() {
		return banqici;
	}

	public void setBanqici(String banqici) {
		this.banqici = banqici;
	}

	public String getKcb_id() {
		return kcb_id;
	}

	public void setKcb_id(String kcb_id) {
		this.kcb_id = kcb_id;
	}

	public String getCreateId() {
		return createId;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCoursesId() {
		return coursesId;
	}

	public void setCoursesId(String coursesId) {
		this.coursesId = coursesId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCoursesModel() {
		return coursesModel;
	}

	public void setCoursesModel(String coursesModel) {
		this.coursesModel = coursesModel;
	}

	public String getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(String attentionNum) {
		this.attentionNum = attentionNum;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getDispatchDetails() {
		return dispatchDetails;
	}

	public void setDispatchDetails(String dispatchDetails) {
		this.dispatchDetails = dispatchDetails;
	}

	public String getIsStory() {
		return isStory;
	}

	public void setIsStory(String isStory) {
		this.isStory = isStory;
	}

	public String getScholarship_id() {
		return scholarship_id;
	}

	public void setScholarship_id(String scholarship_id) {
		this.scholarship_id = scholarship_id;
	}

	public String getCat() {
		return cat;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	/**
	 * Only the getter sits here; setCurriculum is declared further down. Java does not depend on
	 * member order, so the pair works the same.
	 */
	public String getCurriculum() {
		return curriculum;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeClass() {
		return typeClass;
	}

	public void setTypeClass(String typeClass) {
		this.typeClass = typeClass;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
  
	public String getIos_img() {
		return ios_img;
	}

	public void setIos_img(String ios_img) {
		this.ios_img = ios_img;
	}

	public String getAvg_rmb() {
		return avg_rmb;
	}

	public void setAvg_rmb(String avg_rmb) {
		this.avg_rmb = avg_rmb;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getEnd_num() {
		return end_num;
	}

	public void setEnd_num(String end_num) {
		this.end_num = end_num;
	}

	public String getCount_rmb() {
		return count_rmb;
	}

	public void setCount_rmb(String count_rmb) {
		this.count_rmb = count_rmb;
	}

	public String getBigImg() {
		return bigImg;
	}

	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}

	public String getSmallImg() {
		return smallImg;
	}

	public void setSmallImg(String smallImg) {
		this.smallImg = smallImg;
	}

	public String getCoursePrice() {
		return coursePrice;
	}

	public void setCoursePrice(String coursePrice) {
		this.coursePrice = coursePrice;
	}

	/**
	 * The discounted price and discount_price_over_time are independent fields. Nothing here
	 * checks one against the other, so the getter returns the stored price whatever the other
	 * field holds.
	 */
	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getDiscount_price_over_time() {
		return discount_price_over_time;
	}

	public void setDiscount_price_over_time(String discount_price_over_time) {
		this.discount_price_over_time = discount_price_over_time;
	}

	public String getCourseObjectives() {
		return courseObjectives;
	}

	public void setCourseObjectives(String courseObjectives) {
		this.courseObjectives = courseObjectives;
	}

	public String getTagUser() {
		return tagUser;
	}

	public void setTagUser(String tagUser) {
		this.tagUser = tagUser;
	}

	/**
	 * Reads orderNumber, which is declared near the end of the class. Method bodies can use fields
	 * declared later, so this compiles and behaves like any other getter.
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getCourse_exam_topic() {
		return course_exam_topic;
	}

	public void setCourse_exam_topic(String course_exam_topic) {
		this.course_exam_topic = course_exam_topic;
	}

	public String getCoursesModelValidForever() {
		return coursesModelValidForever;
	}

	public void setCoursesModelValidForever(String coursesModelValidForever) {
		this.coursesModelValidForever = coursesModelValidForever;
	}

	public String getPaymentModels() {
		return paymentModels;
	}

	public void setPaymentModels(String paymentModels) {
		this.paymentModels = paymentModels;
	}

	public String getPriceModel() {
		return priceModel;
	}

	public void setPriceModel(String priceModel) {
		this.priceModel = priceModel;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getClassEndTime() {
		return classEndTime;
	}

	public void setClassEndTime(String classEndTime) {
		this.classEndTime = classEndTime;
	}

	/**
	 * The matching setAttributeClass appears further down, next to the other relocated setters.
	 * attributeClassEndTime is a separate field and is not updated when this one changes.
	 */
	public String getAttributeClass() {
		return attributeClass;
	}

	public String getAttributeClassEndTime() {
		return attributeClassEndTime;
	}

	public void setAttributeClassEndTime(String attributeClassEndTime) {
		this.attributeClassEndTime = attributeClassEndTime;
	}

	public String getCurriculumStartTime() {
		return curriculumStartTime;
	}

	public String getCurriculumEndTime() {
		return curriculumEndTime;
	}

	public String getCurriculumDIY() {
		return curriculumDIY;
	}

	public void setCurriculumDIY(String curriculumDIY) {
		this.curriculumDIY = curriculumDIY;
	}

	public String getCoursesModelValidTime() {
		return coursesModelValidTime;
	}

	public void setCoursesModelValidTime(String coursesModelValidTime) {
		this.coursesModelValidTime = coursesModelValidTime;
	}

	public String getCoursesModelValidUnit() {
		return coursesModelValidUnit;
	}

	public void setCoursesModelValidUnit(String coursesModelValidUnit) {
		this.coursesModelValidUnit = coursesModelValidUnit;
	}

	public String getFirstlession() {
		return firstlession;
	}

	public void setFirstlession(String firstlession) {
		this.firstlession = firstlession;
	}

	/**
	 * Reads using_coupons, declared just below. The field is null until set, so a test like
	 * "1".equals(getUsing_coupons()) treats an unset record as the 0 case.
	 */
	public String getUsing_coupons() {
		return using_coupons;
	}

	public void setUsing_coupons(String using_coupons) {
		this.using_coupons = using_coupons;
	}

	/**
	 * This field, start_time, upgrade_class, smallPic and orderNumber are declared between methods
	 * rather than with the rest. They are still ordinary instance fields and are serialized like
	 * all the others.
	 */
	private String using_coupons;//使用红点,0否,1是

	private String start_time;
	private String upgrade_class;//升班开班

	public String getUpgrade_class() {
		return upgrade_class;
	}

	public void setUpgrade_class(String upgrade_class) {
		this.upgrade_class = upgrade_class;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	/**
	 * The setters for curriculumEndTime, curriculum, curriculumStartTime and attributeClass are
	 * grouped here, away from their getters. Keep each pair in step when renaming a field.
	 */
	public void setCurriculumEndTime(String curriculumEndTime) {
		this.curriculumEndTime = curriculumEndTime;
	}

	public void setCurriculum(String curriculum) {
		this.curriculum = curriculum;
	}

	public void setCurriculumStartTime(String curriculumStartTime) {
		this.curriculumStartTime = curriculumStartTime;
	}

	public void setAttributeClass(String attributeClass) {
		this.attributeClass = attributeClass;
	}

	private String smallPic;//缩略截图

	public String getSmall_classes() {
		return small_classes;
	}

	public void setSmall_classes(String small_classes) {
		this.small_classes = small_classes;
	}

	public String getSmallPic() {
		return smallPic;
	}

	public void setSmallPic(String smallPic) {
		this.smallPic = smallPic;
	}

	public String getDemo_class_address() {
		return demo_class_address;
	}

	public void setDemo_class_address(String demo_class_address) {
		this.demo_class_address = demo_class_address;
	}

	/**
	 * Has no trailing note and is reached only through getOrderNumber and setOrderNumber, declared
	 * earlier in the class.
	 */
	private String orderNumber;

	/**
	 * This pair is declared setter first; the order has no effect on behavior.
	 */
	public void setBuy_address(String buy_address) {
		this.buy_address = buy_address;
	}

	public String getBuy_address() {
		return buy_address;
	}

	public String getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public String getOpenclass() {
		return openclass;
	}

	public void setOpenclass(String openclass) {
		this.openclass = openclass;
	}

	public String getNumber_of_requirements() {
		return number_of_requirements;
	}

	public void setNumber_of_requirements(String number_of_requirements) {
		this.number_of_requirements = number_of_requirements;
	}

	public String getNumber_of_requirements_des() {
		return number_of_requirements_des;
	}

	public void setNumber_of_requirements_des(String number_of_requirements_des) {
		this.number_of_requirements_des = number_of_requirements_des;
	}
}
