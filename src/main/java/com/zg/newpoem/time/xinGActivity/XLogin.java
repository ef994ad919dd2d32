package com.zg.newpoem.time.xinGActivity;

/**
 * Response of Lottery_server/get_init_data.php. No field of it is read anywhere.
 */
public class XLogin {
}
