// Thin adapter under the second shortened name the code uses for android-async-http's
// RequestParams: a(key, value) puts a parameter.
package com.a.a.a;

public class al extends af {
}
