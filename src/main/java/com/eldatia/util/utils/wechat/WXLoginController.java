/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.eldatia.util.utils.wechat;

public class WXLoginController {
}
