/*
 * Starts the Spring Boot service, registers the interfaces in the mapper package as MyBatis
 * mappers, and adds the paging interceptor that every selectPage call in the controllers relies
 * on.
 */
package com.quatatec.serviceCard;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
@MapperScan("com.quatatec.serviceCard.mapper")
public class ServiceCardApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServiceCardApplication.class, args);
    }

    /**
     * Without it selectPage returns every row and no total.
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // MARIADB tells the interceptor which dialect to use when it writes the limit and count
        // SQL.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
