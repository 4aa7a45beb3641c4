/*
 * Turns prices in yuan into display text, picking a yuan, wan (÷10000) or yi (÷100000000) unit
 * from the amount. The Spannable builders compute the text and priceTxtLen together, and that
 * length must equal the characters of the leading number, because every span starts at index 0.
 * The remaining helpers round decimal strings to whole BigDecimals, cut decimal strings short
 * without rounding, build room titles from app strings, and give images sort values before sorting
 * them with HouseImageComparator.
 */
package com.torneza.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.bean.HouseImageInfo;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PriceUtil {


	/**
	 * 向上取整
	 */
	public static String formatCeilPrice(Context context, double price) {
		// From 10000 up, the price is divided by 10000 and rounded up, with price_unit appended,
		// so 12001 gives 2. Below that, whole yuan are rounded up, so 99.1 gives 100.
		return (price >= 10000) ? ((int) Math.ceil(price / 10000) + context.getString(R.string.price_unit)) : ((int) Math.ceil(price) + context.getString(R.string.price_yuan));
	}

	/**
	 * 四舍五入,精确到个位
	 */
	public static String formatRoundPrice(Context context, double price) {
		// Same split as formatCeilPrice but with Math.round: 15000 gives 2 (1.5 rounds up) and
		// 14999 gives 1.
		return (price >= 10000) ? ((int) Math.round(price / 10000) + context.getString(R.string.price_unit)) : ((int) Math.round(price) + context.getString(R.string.price_yuan));
	}

	/**
	 * 把元价格转换为以元、万或亿为单位的字符串，亿时保留2位小数
	 */
	public static String formatWanPrice(Context context, double price) {
		// Three bands: below 10000 whole yuan, from 10000 the wan text from formatWanNumber, and
		// from 100000000 yi with up to two decimals.
		if (price >= 10000) {
			double priceInWan = price / 10000;
			if (priceInWan >= 10000) {
				// Divides the wan value by 10000 again and rounds to two decimals: 123456789 yuan
				// is 12345.6789 wan, then 1.23456789 yi, then 123.456789 rounds to 123, giving
				// 1.23.
				priceInWan = Math.round((priceInWan / 10000.0 * 100)) / 100.0;
				// A whole result is printed through an int cast, so 200000000 gives 2 rather than
				// 2.0.
				if (priceInWan - (int) priceInWan == 0) {
					return ((int) priceInWan) + context.getString(R.string.price_unit_yi);
				} else {
					return priceInWan + context.getString(R.string.price_unit_yi);
				}
			}
			return formatWanNumber(price) + context.getString(R.string.price_unit);
		} else {
			return Math.round(price) + context.getString(R.string.price_yuan);
		}
	}

	/**
	 * 数值部分加大加粗
	 */
	public static Spannable spanWanPrice(Context context, double price) {
		String priceString;
		int priceTxtLen;
		// Unlike formatWanPrice, both bounds are strict: exactly 10000 stays in yuan, and exactly
		// 100000000 stays in wan as 10000.
		if (price > 10000) {
			double priceInWan = price / 10000;
			if (priceInWan > 10000) {
				priceInWan = Math.round((priceInWan / 10000.0 * 100)) / 100.0;
				if (priceInWan - (int) priceInWan == 0) {
					priceString = ((int) priceInWan) + " " + context.getString(R.string.price_unit_yi);
				} else {
					priceString = priceInWan + " " + context.getString(R.string.price_unit_yi);
				}
				// Measures the same number that was just printed, so the spans cover only the
				// digits and decimal point and stop before the space and unit.
				if (priceInWan - (int) priceInWan == 0) {
					priceTxtLen = String.valueOf((int) priceInWan).length();
				} else {
					priceTxtLen = String.valueOf(priceInWan).length();
				}
			} else {
				// 存在小数则保留一位，不足一位的取进位值
				String value;
				// A fractional wan value rounds up to one decimal: 12345 yuan is 1.2345 wan,
				// 12.345 ceils to 13, and this gives 1.3. A whole value such as 3 prints with no
				// decimals.
				if (priceInWan < Math.ceil(priceInWan)) {
					double temp = priceInWan * 10;
					if (temp < Math.ceil(temp)) {
						temp = Math.ceil(temp);
					}
					temp = temp / 10;
					value = String.format("%.1f", temp);
				} else {
					value = Math.round(priceInWan) + "";
				}

				priceString = value + " " + context.getString(R.string.price_unit);
				// value is already the printed number, so its length is 3 for "1.3".
				priceTxtLen = String.valueOf(value).length();
			}
		} else {
			priceString = Math.round(price) + " " + context.getString(R.string.price_yuan);
			priceTxtLen = String.valueOf(Math.round(price)).length();
		}

		Spannable spanString = new SpannableString(priceString);

		// An 18 dip size and bold cover only [0, priceTxtLen). INCLUSIVE_INCLUSIVE makes text
		// inserted at either edge of the span take the same style.
		spanString.setSpan(new AbsoluteSizeSpan(18, true), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanString;
	}

	/**
	 * Same bands and rounding as spanWanPrice, with a 16 dip number. In the wan band no space goes
	 * before the unit, so 1.3 is followed directly by price_unit.
	 */
	public static Spannable spanWanPriceSmall(Context context, double price) {
		String priceString;
		int priceTxtLen;
		if (price > 10000) {
			double priceInWan = price / 10000;
			if (priceInWan > 10000) {
				priceInWan = Math.round((priceInWan / 10000.0 * 100)) / 100.0;
				if (priceInWan - (int) priceInWan == 0) {
					priceString = ((int) priceInWan) + " " + context.getString(R.string.price_unit_yi);
				} else {
					priceString = priceInWan + " " + context.getString(R.string.price_unit_yi);
				}
				if (priceInWan - (int) priceInWan == 0) {
					priceTxtLen = String.valueOf((int) priceInWan).length();
				} else {
					priceTxtLen = String.valueOf(priceInWan).length();
				}
			} else {
				// 存在小数则保留一位，不足一位的取进位值
				String value;
				if (priceInWan < Math.ceil(priceInWan)) {
					double temp = priceInWan * 10;
					if (temp < Math.ceil(temp)) {
						temp = Math.ceil(temp);
					}
					temp = temp / 10;
					value = String.format("%.1f", temp);

					priceString = value + context.getString(R.string.price_unit);
					priceTxtLen = String.format("%.1f", temp).length();
				} else {
					value = Math.round(priceInWan) + "";
					priceString = Math.round(priceInWan) + context.getString(R.string.price_unit);
					priceTxtLen = String.valueOf(value).length();
				}
			}
		} else {
			priceString = Math.round(price) + " " + context.getString(R.string.price_yuan);
			priceTxtLen = String.valueOf(Math.round(price)).length();
		}

		Spannable spanString = new SpannableString(priceString);

		spanString.setSpan(new AbsoluteSizeSpan(16, true), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanString;
	}

	/**
	 * Above 10000 the price is divided by 10000 and rounded to two decimals, with
	 * house_unit_square_rmb_yi appended: 15678 gives 1.57, and 20000 gives 2 rather than 2.0.
	 */
	public static String formatAreaPrice(Context context, double price) {
		if (price > 10000) {
			price = (Math.round(price / 10000.0 * 100)) / 100.0;
			if (price - (int) price == 0) {
				return ((int) price) + context.getString(R.string.house_unit_square_rmb_yi);
			} else {
				return price + context.getString(R.string.house_unit_square_rmb_yi);
			}
		} else {
			return Math.round(price) + context.getString(R.string.house_unit_square_rmb);
		}
	}

	/**
	 * Same conversion as formatAreaPrice, with a space before the unit and an 18 dip bold number.
	 */
	public static Spannable spanAreaPrice(Context context, double price) {
		String priceString;
		int priceTxtLen;
		if (price > 10000) {
			price = (Math.round(price / 10000.0 * 100)) / 100.0;
			if (price - (int) price == 0) {
				priceString = ((int) price) + " " + context.getString(R.string.house_unit_square_rmb_yi);
			} else {
				priceString = price + " " + context.getString(R.string.house_unit_square_rmb_yi);
			}
			if (price - (int) price == 0) {
				priceTxtLen = String.valueOf((int) price).length();
			} else {
				priceTxtLen = String.valueOf(price).length();
			}
		} else {
			priceString = Math.round(price) + " " + context.getString(R.string.house_unit_square_rmb);
			priceTxtLen = String.valueOf(Math.round(price)).length();
		}

		Spannable spanString = new SpannableString(priceString);

		spanString.setSpan(new AbsoluteSizeSpan(18, true), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanString;
	}

	/**
	 * Builds name, "/", count and the room string from MyApplication resources. roomType 1, 2 and
	 * 3 pick bedroom, livingroom and kitchen; every other value, 0 and negatives included, falls
	 * to bathroom.
	 */
	public static String formatRoomTitle(int count, int roomType) {
		String content = "";
		switch (roomType) {
			case 1:
				content = MyApplication.getInstance().getString(R.string.bedroom) + "/" + count + MyApplication.getInstance().getString(R.string.room);
				break;
			case 2:
				content = MyApplication.getInstance().getString(R.string.livingroom) + "/" + count + MyApplication.getInstance().getString(R.string.room);
				break;
			case 3:
				content = MyApplication.getInstance().getString(R.string.kitchen) + "/" + count + MyApplication.getInstance().getString(R.string.room);
				break;
			default:
				content = MyApplication.getInstance().getString(R.string.bathroom) + "/" + count + MyApplication.getInstance().getString(R.string.room);
				break;
		}
		return content;
	}

	/**
	 * Keeps at most two characters after the last '.', with no rounding: "3.14159" gives "3.14".
	 * "3.1", "3." and "5" are returned as they are, and null or empty come back unchanged.
	 */
	public static String truncateTwoDecimals(String originString) {
		if (TextUtils.isEmpty(originString)) {
			return originString;
		} else if (originString.contains(".")) {
			if (originString.length() - originString.lastIndexOf(".") > 2) {
				return originString.substring(0, originString.lastIndexOf(".") + 3);
			} else {
				// This end index works out to the string's length, so the branch returns the whole
				// string.
				return originString.substring(0, originString.lastIndexOf(".") + (originString.length() - originString.lastIndexOf(".")));
			}
		}
		return originString;
	}

	/**
	 * Like truncateTwoDecimals but keeps one character after the last '.': "3.14" gives "3.1", and
	 * "3.1" is returned whole.
	 */
	public static String truncateOneDecimal(String originString) {
		if (TextUtils.isEmpty(originString)) {
			return originString;
		} else if (originString.contains(".")) {
			if (originString.length() - originString.lastIndexOf(".") > 2) {
				return originString.substring(0, originString.lastIndexOf(".") + 2);
			} else {
				return originString.substring(0, originString.lastIndexOf(".") + (originString.length() - originString.lastIndexOf(".")));
			}
		}
		return originString;
	}

	/**
	 * Rounds the parsed number to a whole value half-up, so "2.5" gives 3 and "-2.5" gives -3. Any
	 * exception, including one from null or unparsable text, prints its stack trace and yields 0.
	 */
	public static BigDecimal parseBigDecimal(String value) {
		BigDecimal inputX = null;
		try {
			inputX = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP);
		} catch (Exception e) {
			e.printStackTrace();
			inputX = new BigDecimal("0");
		}
		return inputX;
	}
	
	/**
	 * Same parsing, half-up rounding and 0 fallback as parseBigDecimal.
	 */
	public static BigDecimal parseBigDecimalOrZero(String value) {
		BigDecimal inputX = null;
		try {
			inputX = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP);
		} catch (Exception e) {
			e.printStackTrace();
			inputX = new BigDecimal("0");
		}
		return inputX;
	}

	/**
	 * 租房价格，大字号加粗
	 */
	public static Spannable spanRentPriceLarge(Context context, double price) {
		// Rent is always shown as a rounded whole amount, then a space and rental_price_month.
		// Only the digits, including any '-' sign, get the 18 dip bold spans.
		String priceString = Math.round(price) + " " + context.getString(R.string.rental_price_month);
		int priceTxtLen = String.valueOf(Math.round(price)).length();
		Spannable spanString = new SpannableString(priceString);
		spanString.setSpan(new AbsoluteSizeSpan(18, true), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanString;
	}
	
	/**
	 * 租房价格，小字号
	 */
	public static Spannable spanRentPriceSmall(Context context, double price) {
		// 15 dip with no bold span, unlike the large and medium variants.
		String priceString = Math.round(price) + " " + context.getString(R.string.rental_price_month);
		int priceTxtLen = String.valueOf(Math.round(price)).length();
		Spannable spanString = new SpannableString(priceString);
		spanString.setSpan(new AbsoluteSizeSpan(15, true), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanString;
	}
	
	/**
	 * 租金价格中等字号
	 */
	public static Spannable spanRentPriceMedium(Context context, double price) {
		// 16 dip and bold on the rounded rent digits, between the large and small variants.
		String priceString = Math.round(price) + " " + context.getString(R.string.rental_price_month);
		int priceTxtLen = String.valueOf(Math.round(price)).length();
		Spannable spanString = new SpannableString(priceString);
		spanString.setSpan(new AbsoluteSizeSpan(16, true), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanString;
	}

	/**
	 * 判断列表中是否不存在sort为1的图片
	 *
	 * @return true 表示不存在大厅这个sort
	 */
	private static boolean isHallSortAbsent(List<HouseImageInfo> list) {
		// Returns false at the first item with sort 1, and true for an empty list.
		for (int i = 0; i < list.size(); i++) {
			// Every sort value already on the list counts. Old values are cleared first, so only
			// values set earlier in this pass remain.
			if (list.get(i).sort == 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 按照图片类型设置sort并排序，列表为空时返回null
	 */
	public static List<HouseImageInfo> sortHouseImages(List<HouseImageInfo> source) {
		// Returns null for a null or empty list. Otherwise it overwrites every item's sort, sorts
		// source in place and returns that same list.
		List<HouseImageInfo> sourceTemp = null;
		if (source != null && source.size() > 0) {
			for (int i = 0; i < source.size(); i++) {
				// Clearing first lets isHallSortAbsent see only sorts set in this pass; a stale 1
				// from an earlier call would send every hall to 3.
				source.get(i).sort = 0;
			}
			for (int i = 0; i < source.size(); i++) {
				HouseImageInfo bean = source.get(i);
				if ("hall".equals(bean.type)) {
					// 只有第一个大厅排在最前，其余的排在户型图之后
					if (isHallSortAbsent(source)) {
						bean.sort = 1;
					} else {
						bean.sort = 3;
					}
				} else if ("blueprint".equals(bean.type)) {// 户型图
					bean.sort = 2;
				} else if ("bedroom".equals(bean.type)) {// 卧室
					bean.sort = 4;
				} else if ("kitchen".equals(bean.type)) {// 厨房
					bean.sort = 5;
				} else if ("bathroom".equals(bean.type)) {// 浴室
					bean.sort = 6;
				} else if ("outdoor_scene".equals(bean.type)) {// 外景
					bean.sort = 7;
				} else {// 其余的
					bean.sort = 8;
				}
			}
			// Collections.sort is stable, so images with equal sort keep their original relative
			// order.
			Collections.sort(source, new HouseImageComparator());
			sourceTemp = source;
		}
		return sourceTemp;
	}

	/**
	 * 针对价格渲染特殊要求的label
	 */
	public static Spannable spanPriceWithLabel(Context context, double price) {
		String priceString;
		int priceTxtLen;
		// Same bands as spanWanPrice, but the wan band rounds to the nearest whole wan: 15000
		// gives 2 and 14999 gives 1.
		if (price > 10000) {
			double priceInWan = price / 10000;
			if (priceInWan > 10000) {
				priceInWan = Math.round((priceInWan / 10000.0 * 100)) / 100.0;
				if (priceInWan - (int) priceInWan == 0) {
					priceString = ((int) priceInWan) + " " + context.getString(R.string.price_unit_yi);
				} else {
					priceString = priceInWan + " " + context.getString(R.string.price_unit_yi);
				}
				if (priceInWan - (int) priceInWan == 0) {
					priceTxtLen = String.valueOf((int) priceInWan).length();
				} else {
					priceTxtLen = String.valueOf(priceInWan).length();
				}
			} else {
				priceInWan = Math.round(priceInWan);
				priceString = Math.round(priceInWan) + " " + context.getString(R.string.price_unit);
				priceTxtLen = String.valueOf(Math.round(priceInWan)).length();
			}
		} else {
			priceString = Math.round(price) + " " + context.getString(R.string.price_yuan);
			priceTxtLen = String.valueOf(Math.round(price)).length();
		}

		// The number text is inserted into the price_unit_account format while the spans still
		// start at 0. They cover the number only if that format begins with its placeholder.
		priceString = String.format(context.getString(R.string.price_unit_account), priceString);

		Spannable spanString = new SpannableString(priceString);

		spanString.setSpan(new AbsoluteSizeSpan(18, true), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		// Besides the size and bold, the number is coloured main_text_color.
		spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_text_color)), 0, priceTxtLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanString;
	}

	/**
	 * 用于返回万元之后万的数值
	 */
	public static String formatWanNumber(double price) {
		// Rounds up to one decimal of wan: 12001 becomes ceil(12.001) = 13, then 1.3; 20000
		// becomes 2.0, printed as 2. Below 10000 it returns "0".
		if (price >= 10000) {
			price = Math.ceil(price / 1000.0) / 10.0;
			// Locale.US fixes '.' as the separator, so the ".0" check below can find it.
			String value = String.format(Locale.US, "%.1f", price);
			// With exactly one decimal printed, ".0" can only be the whole fraction, so "2.0"
			// becomes "2" and "1.3" stays as it is.
			if (value.contains(".0")) {
				value = value.replace(".0", "");
			}
			return value;
		}
		return "0";
	}
	
	/**
	 * 以万为单位四舍五入保留一位小数，整数时不显示小数；不足一万时返回null
	 */
	public static String formatLongPrice(Context context, long price) {
		// Returns null below 10000. Otherwise the value is in wan rounded half-up to one decimal:
		// 12670 becomes 12.67, rounds to 13 and gives 1.3, while 30000 gives 3.
		String hourPrice = null;
		if (price >= (long) 10000) {
			double price1 = (Math.round(((double) price / 10000) * 10)) / 10.0;
			hourPrice = price1 == (int) price1 ? (int) price1 + context.getString(R.string.price_unit) : price1 + context
					.getString(R.string.price_unit);
		}
		return hourPrice;
	}
}
