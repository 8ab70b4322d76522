/*
 * Supplies the load-balancing server address from a system property, falling back to loopback.
 */
package server;

/**
 * 教室负载均衡服务器地址：默认取设置 classroom.socket.host（测试和启动命令指向本机）
 */
public class LoadBalanceConfig {

    public static String getDefaultIp() {
        // Only an unset property falls back; an empty value is returned unchanged.
        return System.getProperty("classroom.socket.host", "127.0.0.1");
    }
}
