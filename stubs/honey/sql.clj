(ns honey.sql) ;; PLACEHOLDER
