package com.melreren.nexusflow;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 2131034145;

    public static final int white = 2131034888;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_nexus_splash = 2131165306;

    public static final int ic_launcher_background = 2131165332;

    public static final int ic_launcher_foreground = 2131165333;

    public static final int logo_small1024 = 2131165344;

    public static final int splash_icon_transparent = 2131165417;

    public static final int splash_image = 2131165418;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131558400;

    public static final int ic_launcher_round = 2131558401;
  }

  public static final class string {
    private string() {}

    public static final int about = 2131689499;

    public static final int add_employee = 2131689500;

    public static final int add_note = 2131689501;

    public static final int add_shift = 2131689502;

    public static final int app_name = 2131689504;

    public static final int app_version = 2131689505;

    public static final int back = 2131689507;

    public static final int calculate = 2131689514;

    public static final int cancel = 2131689522;

    public static final int clear_all_data = 2131689526;

    public static final int confirm_clear_data = 2131689530;

    public static final int confirm_delete_employee = 2131689531;

    public static final int confirm_delete_note = 2131689532;

    public static final int confirm_delete_shift = 2131689533;

    public static final int confirm_delete_title = 2131689534;

    public static final int contact_support = 2131689535;

    public static final int dark_mode = 2131689536;

    public static final int dashboard_title = 2131689537;

    public static final int data_management = 2131689538;

    public static final int deductions = 2131689539;

    public static final int delete = 2131689542;

    public static final int delete_employee = 2131689543;

    public static final int edit = 2131689545;

    public static final int edit_employee = 2131689546;

    public static final int email_schedule = 2131689547;

    public static final int employee_email = 2131689548;

    public static final int employee_name = 2131689549;

    public static final int employee_phone = 2131689550;

    public static final int employee_position = 2131689551;

    public static final int employees_title = 2131689552;

    public static final int enable_notifications = 2131689553;

    public static final int end_time = 2131689554;

    public static final int error_empty_name = 2131689556;

    public static final int error_empty_note_content = 2131689557;

    public static final int error_empty_note_title = 2131689558;

    public static final int error_empty_position = 2131689559;

    public static final int error_invalid_rate = 2131689561;

    public static final int error_invalid_time = 2131689562;

    public static final int error_select_date = 2131689563;

    public static final int error_select_employee = 2131689564;

    public static final int export_data = 2131689565;

    public static final int footer_text = 2131689569;

    public static final int general_note = 2131689570;

    public static final int get_started = 2131689571;

    public static final int gross_pay = 2131689572;

    public static final int hourly_rate = 2131689574;

    public static final int import_data = 2131689576;

    public static final int light_mode = 2131689580;

    public static final int loading = 2131689581;

    public static final int net_pay = 2131689740;

    public static final int next = 2131689741;

    public static final int no_employees = 2131689742;

    public static final int no_notes = 2131689743;

    public static final int no_shifts = 2131689744;

    public static final int note_content = 2131689746;

    public static final int note_title = 2131689747;

    public static final int notes_title = 2131689748;

    public static final int notifications = 2131689749;

    public static final int pay_period_end = 2131689755;

    public static final int pay_period_start = 2131689756;

    public static final int payroll_title = 2131689757;

    public static final int previous = 2131689758;

    public static final int print_schedule = 2131689759;

    public static final int privacy_policy = 2131689760;

    public static final int save = 2131689763;

    public static final int schedule_title = 2131689764;

    public static final int select_date = 2131689769;

    public static final int select_employee = 2131689770;

    public static final int settings_title = 2131689772;

    public static final int skip = 2131689775;

    public static final int start_time = 2131689776;

    public static final int success_data_exported = 2131689781;

    public static final int success_data_imported = 2131689782;

    public static final int success_employee_added = 2131689783;

    public static final int success_employee_deleted = 2131689784;

    public static final int success_employee_updated = 2131689785;

    public static final int success_note_deleted = 2131689786;

    public static final int success_note_saved = 2131689787;

    public static final int success_shift_added = 2131689788;

    public static final int success_shift_deleted = 2131689789;

    public static final int terms_of_service = 2131689793;

    public static final int theme = 2131689794;

    public static final int time_format_decimal = 2131689795;

    public static final int time_format_hours = 2131689796;

    public static final int total_hours = 2131689799;

    public static final int tour_employees_desc = 2131689800;

    public static final int tour_employees_title = 2131689801;

    public static final int tour_notes_desc = 2131689802;

    public static final int tour_notes_title = 2131689803;

    public static final int tour_payroll_desc = 2131689804;

    public static final int tour_payroll_title = 2131689805;

    public static final int tour_schedule_desc = 2131689806;

    public static final int tour_schedule_title = 2131689807;

    public static final int tour_welcome_desc = 2131689808;

    public static final int tour_welcome_title = 2131689809;
  }

  public static final class style {
    private style() {}

    public static final int Theme_nexusflow_Splash = 2131755651;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2131886080;

    public static final int data_extraction_rules = 2131886081;
  }
}
