package com.example.a14409.overtimerecord.host;

import com.example.a14409.overtimerecord.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import stubserver.StubServer;

/**
 * Runs the app in its host and works it by commands, printing what each screen shows. Not part of
 * the test suite: README's start command runs it with -Dtest=AppHostRun and
 * -Dhost.commands="start; click bt_right; show; ..." (commands: start, click ID, type ID TEXT,
 * back, show, toast; separated by ';').
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppHostRun {

    @Test
    public void run() throws IOException {
        String commands = System.getProperty("host.commands", "start; show");
        // The stand-in servers answer at the address the "server.address" setting names.
        StubServer server = AppHost.startServer();
        AppHost host = new AppHost();
        for (String raw : commands.split(";")) {
            String cmd = raw.trim();
            if (cmd.isEmpty()) {
                continue;
            }
            System.out.println("> " + cmd);
            String[] parts = cmd.split("\\s+", 3);
            switch (parts[0]) {
                case "start":
                    host.start();
                    System.out.print(host.log());
                    break;
                case "click":
                    host.click(parts[1]);
                    break;
                case "type":
                    host.type(parts[1], parts.length > 2 ? parts[2] : "");
                    break;
                case "back":
                    host.back();
                    break;
                case "toast":
                    System.out.println("toast: " + host.lastToast());
                    break;
                case "show":
                    System.out.print(host.screen());
                    break;
                default:
                    System.out.println("unknown command " + parts[0]);
            }
        }
        server.stop();
    }
}
