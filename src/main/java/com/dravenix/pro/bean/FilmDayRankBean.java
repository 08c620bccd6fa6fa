/*
 * Declares no members of its own; every field and method comes from BaseResponse.
 */
package com.dravenix.pro.bean;

public class FilmDayRankBean extends BaseResponse {
}
