/*
 * Holds the four texts of the app-evaluation dialog; fromContext fills a new instance from string
 * resources.
 */
package com.c.app.ads;

import android.content.Context;

import com.c.res.StringIds;

public class AppEvalStrings
{
  /**
   * Shared blank instance; canEvaluate compares against it by identity, so only this exact object
   * counts as the defaults.
   */
  static AppEvalStrings defaults = new AppEvalStrings();
  public CharSequence evalLabel;
  public CharSequence laterLabel;
  public CharSequence message;
  public CharSequence neverLabel;

  public static AppEvalStrings fromContext(Context context)
  {
    AppEvalStrings strings = new AppEvalStrings();
    strings.message = context.getString(StringIds.appeval_message);
    strings.evalLabel = context.getString(StringIds.appeval_eval);
    strings.neverLabel = context.getString(StringIds.appeval_never);
    strings.laterLabel = context.getString(StringIds.appeval_later);
    return strings;
  }
}
