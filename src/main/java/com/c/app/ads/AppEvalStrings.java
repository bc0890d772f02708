package com.c.app.ads;

import android.content.Context;

import com.c.res.StringIds;

public class AppEvalStrings
{
  static AppEvalStrings defaults = new AppEvalStrings();
  public CharSequence evalLabel;
  public CharSequence laterLabel;
  public CharSequence message;
  public CharSequence neverLabel;

  public static AppEvalStrings fromContext(Context paramContext)
  {
    AppEvalStrings localAppEvalStrings = new AppEvalStrings();
    localAppEvalStrings.message = paramContext.getString(StringIds.appeval_message);
    localAppEvalStrings.evalLabel = paramContext.getString(StringIds.appeval_eval);
    localAppEvalStrings.neverLabel = paramContext.getString(StringIds.appeval_never);
    localAppEvalStrings.laterLabel = paramContext.getString(StringIds.appeval_later);
    return localAppEvalStrings;
  }
}
