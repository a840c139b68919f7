/* Stand-in for the maker's framework (com.my.dal): the JDBC behind a @Dao interface. The table
 * and columns come from the entity's @Table and getter @Column (the property name where none is
 * given); getters marked @Transient are not mapped. IDao's methods query by example (each
 * non-null property an equality condition), insert, update the non-null columns by id, get and
 * delete by id; @Sql methods run their condition text with each :name placeholder bound as a
 * JDBC parameter from the @SqlParam argument of that name. */
package com.my.dal.jdbc;

import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.mycommon.orm.AutoIdEntity;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Column;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.sql.DataSource;

public class JdbcDao implements InvocationHandler {

    private static final Pattern PLACEHOLDER = Pattern.compile(":(\\w+)");

    private final Class<?> daoClass;

    private final Class<?> entityClass;

    private final DataSource dataSource;

    private final String table;

    /** column name to property, id first */
    private final Map<String, PropertyDescriptor> columns = new LinkedHashMap<>();

    public JdbcDao(Class<?> daoClass, DataSource dataSource) {
        this.daoClass = daoClass;
        this.entityClass = daoClass.getAnnotation(Dao.class).entityClass()[0];
        this.dataSource = dataSource;
        Table t = entityClass.getAnnotation(Table.class);
        this.table = t != null && !t.name().isEmpty() ? t.name() : entityClass.getSimpleName();
        try {
            for (PropertyDescriptor p : Introspector.getBeanInfo(entityClass).getPropertyDescriptors()) {
                Method getter = p.getReadMethod();
                if (getter == null || p.getWriteMethod() == null || getter.isAnnotationPresent(Transient.class)) {
                    continue;
                }
                Column c = getter.getAnnotation(Column.class);
                String name = c != null && !c.name().isEmpty() ? c.name() : p.getName();
                if ("id".equals(name)) {
                    Map<String, PropertyDescriptor> rest = new LinkedHashMap<>(columns);
                    columns.clear();
                    columns.put(name, p);
                    columns.putAll(rest);
                } else {
                    columns.put(name, p);
                }
            }
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "toString":
                    return daoClass.getName() + "(" + table + ")";
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return proxy == args[0];
            }
        }
        Sql sql = method.getAnnotation(Sql.class);
        if (sql != null) {
            return runSql(method, sql, args);
        }
        switch (method.getName()) {
            case "find":
                return find(args[0], null, (Integer) args[1], (Integer) args[2]);
            case "find2":
                return find(args[0], (String) args[1], (Integer) args[2], (Integer) args[3]);
            case "save":
                return save(args[0]);
            case "update":
                return update(args[0]);
            case "get":
                return get((Long) args[0]);
            case "delete":
                return execute("delete from " + table + " where id=?", List.of(((AutoIdEntity) args[0]).getId())) > 0;
            default:
                throw new UnsupportedOperationException(method.toString());
        }
    }

    private List<Object> find(Object param, String orderBy, Integer from, Integer size) throws Exception {
        StringBuilder sql = new StringBuilder("select * from ").append(table);
        List<Object> values = new ArrayList<>();
        String and = " where ";
        for (Map.Entry<String, PropertyDescriptor> c : columns.entrySet()) {
            Object value = param == null ? null : c.getValue().getReadMethod().invoke(param);
            if (value != null) {
                sql.append(and).append(c.getKey()).append("=?");
                values.add(value);
                and = " and ";
            }
        }
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            sql.append(" order by ").append(orderBy);
        }
        if (from != null && size != null) {
            sql.append(" limit ?,?");
            values.add(from);
            values.add(size);
        }
        return query(sql.toString(), values);
    }

    private Object get(Long id) throws Exception {
        List<Object> rows = query("select * from " + table + " where id=?", List.of(id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private Object save(Object entity) throws Exception {
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, PropertyDescriptor> c : columns.entrySet()) {
            Object value = c.getValue().getReadMethod().invoke(entity);
            if (value != null) {
                names.add(c.getKey());
                values.add(value);
            }
        }
        String sql = "insert into " + table + " (" + String.join(",", names) + ") values ("
                + String.join(",", Collections.nCopies(names.size(), "?")) + ")";
        try (Connection conn = dataSource.getConnection();
             PreparedStatement ps = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            bind(ps, values);
            ps.executeUpdate();
            try (ResultSet keys = ps.getGeneratedKeys()) {
                if (keys.next() && ((AutoIdEntity) entity).getId() == null) {
                    ((AutoIdEntity) entity).setId(keys.getLong(1));
                }
            }
        }
        return entity;
    }

    private boolean update(Object entity) throws Exception {
        List<String> sets = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, PropertyDescriptor> c : columns.entrySet()) {
            Object value = c.getValue().getReadMethod().invoke(entity);
            if (value != null && !"id".equals(c.getKey())) {
                sets.add(c.getKey() + "=?");
                values.add(value);
            }
        }
        Long id = ((AutoIdEntity) entity).getId();
        if (id == null || sets.isEmpty()) {
            return false;
        }
        values.add(id);
        return execute("update " + table + " set " + String.join(",", sets) + " where id=?", values) > 0;
    }

    private Object runSql(Method method, Sql sql, Object[] args) throws Exception {
        Map<String, Object> named = new LinkedHashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof SqlParam) {
                    named.put(((SqlParam) a).value(), args[i]);
                }
            }
        }
        List<Object> values = new ArrayList<>();
        String condition = bindNamed(sql.condition(), named, values);
        String columnsText = sql.columns().trim();
        // UPDATE_COLUMNS takes its placeholders from the SET list first.
        List<Object> setValues = new ArrayList<>();
        String setText = bindNamed(columnsText, named, setValues);
        switch (sql.type()) {
            case QUERY_ENTITY:
                return query("select " + (columnsText.isEmpty() ? "*" : columnsText) + " from " + table + condition,
                        values);
            case QUERY_COUNT:
                Number count = 0;
                try (Connection conn = dataSource.getConnection();
                     PreparedStatement ps = conn.prepareStatement("select " + columnsText + " from " + table + condition)) {
                    bind(ps, values);
                    try (ResultSet rs = ps.executeQuery()) {
                        if (rs.next() && rs.getObject(1) != null) {
                            count = (Number) rs.getObject(1);
                        }
                    }
                }
                return toReturnType(method.getReturnType(), count);
            case DELETE:
                return toReturnType(method.getReturnType(), execute("delete from " + table + condition, values));
            case UPDATE_COLUMNS:
                setValues.addAll(values);
                return toReturnType(method.getReturnType(),
                        execute("update " + table + " set " + setText + condition, setValues));
            default:
                throw new UnsupportedOperationException(sql.type().toString());
        }
    }

    /** text with each :name placeholder turned into ?, its named value appended to values. */
    private static String bindNamed(String text, Map<String, Object> named, List<Object> values) {
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            values.add(named.get(m.group(1)));
            m.appendReplacement(out, "?");
        }
        m.appendTail(out);
        return out.toString();
    }

    private static Object toReturnType(Class<?> type, Number n) {
        if (type == long.class || type == Long.class) {
            return n.longValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return n.intValue() > 0;
        }
        return n.intValue();
    }

    private int execute(String sql, List<Object> values) throws SQLException {
        try (Connection conn = dataSource.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, values);
            return ps.executeUpdate();
        }
    }

    private List<Object> query(String sql, List<Object> values) throws Exception {
        List<Object> rows = new ArrayList<>();
        try (Connection conn = dataSource.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, values);
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                while (rs.next()) {
                    Object entity = entityClass.getDeclaredConstructor().newInstance();
                    for (int i = 1; i <= meta.getColumnCount(); i++) {
                        PropertyDescriptor p = columns.get(meta.getColumnLabel(i));
                        if (p != null && rs.getObject(i) != null) {
                            p.getWriteMethod().invoke(entity, rs.getObject(i, p.getPropertyType()));
                        }
                    }
                    rows.add(entity);
                }
            }
        }
        return rows;
    }

    private static void bind(PreparedStatement ps, List<Object> values) throws SQLException {
        for (int i = 0; i < values.size(); i++) {
            ps.setObject(i + 1, values.get(i));
        }
    }
}
